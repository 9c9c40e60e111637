package com.talravo.www.newimageinternational;

import android.app.Application;
import android.content.res.Configuration;

import c.b.f0.n;
import c.b.k;

/**
 * Application subclass; onCreate runs once per process, before any activity of the app is created.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        k.g(getApplicationContext());

        n.a(this, null);


    }

    // called after a configuration change such as a screen rotation
    @Override
    public void onConfigurationChanged(Configuration newConfig){

        super.onConfigurationChanged(newConfig);
    }

}
