package a.b.h.a;

import android.app.ActionBar;
import android.app.Activity;

/**
 * Stand-in for the support library's activity base: n() gives the window's action bar, or null
 * when the window has none.
 */
public class h extends Activity {

    public u n() {
        ActionBar bar = getActionBar();
        // Each call returns a new wrapper, whereas the support library hands back the same action
        // bar every time.
        return bar == null ? null : new u(bar);
    }
}
