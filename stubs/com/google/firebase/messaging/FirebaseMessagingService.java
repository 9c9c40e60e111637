package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import c.c.b.d.b_2;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Stand-in for Firebase's messaging service: a start command whose intent carries a message in
 * its extras hands it to the app's e(message).
 */
public class FirebaseMessagingService extends Service {

    public void e(b_2 message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FirebaseInstanceId.getInstance().a.a_5 = getApplicationContext();
        if (intent != null && intent.getExtras() != null) {
            // Calls e synchronously for any intent with extras; Firebase dispatches messages on a
            // background thread.
            e(new b_2(intent.getExtras()));
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
