package c.b.f0;

import android.app.Application;

/**
 * Stand-in for the Facebook SDK's app-event logger: a(Application, appId) starts logging for the
 * application; nothing is sent.
 */
public class n {

    public static Application application;

    public static void a(Application app, String appId) {
        // appId is ignored here, whereas the SDK's logger uses it as the app id of the events it
        // records.
        application = app;
    }
}
