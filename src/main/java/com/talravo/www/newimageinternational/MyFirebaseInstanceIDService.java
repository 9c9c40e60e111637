package com.talravo.www.newimageinternational;

import android.util.Log;

import c.c.b.c.h;
import c.c.b.c.q;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {
    private static final String TAG = "FirebaseIDService";

    @Override
    public void e() {
        // Get updated InstanceID token.
        FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
        q refreshedToken = instanceId.b();
        // missing token or one that needs refreshing
        if (refreshedToken == null || refreshedToken.c(h.f)) {
            c.c.b.a_2 appHandle = instanceId.a;
            appHandle.c();
            FirebaseInstanceIdService.i(appHandle.a_5);
        }
        // When there is no token, this logs "null" instead of throwing.
        Log.d(TAG, "Refreshed token: " + (refreshedToken == null ? null : refreshedToken.a));

        // This runs on every call, whether or not the token was missing or refreshed.
        sendRegistrationToServer();
    }

    public final void sendRegistrationToServer() {
        // TODO: Implement this method to send token to your app server.
    }
}
