package c.b;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK's entry point: g(Context) keeps the app context; nothing is sent.
 */
public class k {

    public static Context context;

    public static void g(Context appContext) {
        // Only the context is kept, whereas the SDK's initializer also reads the app id from the
        // manifest's metadata.
        context = appContext;
    }
}
