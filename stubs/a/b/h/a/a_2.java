package a.b.h.a;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar, handing on to the platform's.
 */
public class a_2 {

    public final ActionBar bar;

    public a_2(ActionBar bar) {
        this.bar = bar;
    }

    /** Hides the action bar. */
    public void c() {
        bar.hide();
    }

    /** Shows or hides the up button. */
    public void d(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
