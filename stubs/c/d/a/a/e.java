package c.d.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the blob-storage operation context: b the results of its requests.
 */
public class e {

    public final List<Object> b = new ArrayList<>();
}
