package a.b.h.a;

import android.app.ActionBar;

/**
 * Stand-in for the support library's window action bar: g sets the display options under a mask.
 */
public class u extends a_2 {

    public u(ActionBar bar) {
        super(bar);
    }

    public void g(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }
}
