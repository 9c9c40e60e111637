package c.d.a.a.g0;

import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for a blob listing that can be iterated more than once.
 */
public class c_2 implements Iterable<Object> {

    public final List<Object> items;

    public c_2(List<Object> items) {
        this.items = items;
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }
}
