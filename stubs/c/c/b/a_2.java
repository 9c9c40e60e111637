package c.c.b;

import android.content.Context;

/**
 * Stand-in for the Firebase app handle: a_5 the app's context, null until a Firebase service of
 * the app has started.
 */
public class a_2 {

    public Context a_5;

    /** Checks that the handle may be used; this stand-in has nothing to check. */
    public void c() {
    }
}
