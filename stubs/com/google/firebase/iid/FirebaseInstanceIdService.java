package com.google.firebase.iid;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase's token service: a start command runs the app's token-refresh callback
 * e(); i(Context) makes a new token.
 */
public class FirebaseInstanceIdService extends Service {

    public static void i(Context context) {
        FirebaseInstanceId.getInstance().b.newToken();
    }

    public void e() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FirebaseInstanceId.getInstance().a.a_5 = getApplicationContext();
        e();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
