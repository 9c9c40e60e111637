/*
 * Runs the start-up loading screen. On each resume it shows the app locale and version, applies
 * the stored notification choices by subscribing to or unsubscribing from the region's business
 * and health topics, and starts a ResourceLoadTask. On the first run both notification choices are
 * seeded to on. onPause cancels the task, so a task begun in onResume is cancelled once the screen
 * is paused.
 */
package com.talravo.www.newimageinternational;

import a.b.h.a.g;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.TextView;

import app.region.AppConfig;
import app.region.BaseActivity;
import app.region.RegionHelper;
import app.region.ResourceLoadTask;
import app.region.TopicSubscriber;

import java.io.File;
import java.util.Locale;

public class LoaderActivity extends BaseActivity {

    public g alertDialog = null;
    /**
     * A new task replaces this on every resume, and onPause cancels whichever one is current. It
     * is set before onPause needs it, because onResume always runs before onPause.
     */
    public ResourceLoadTask loadTask = null;

    @Override
    public void onResume(){
        super.onResume();

        // show status during Load Task
        Locale currentLocale = RegionHelper.getAppLocale(getApplicationContext());

        TextView loadStatusText = (TextView) findViewById(R.id.loadStatusText);
        // For example, language "en" with country "AU" gives "en-AU", while an empty country
        // leaves just "en".
        String localeName = currentLocale.getLanguage();
        if (!currentLocale.getCountry().equals("")) {
            localeName += "-" + currentLocale.getCountry();
        }

        Context context = getApplicationContext();
        // show the version number
        PackageManager manager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            // Four spaces separate the locale from the version name. If the package lookup fails,
            // the label shows the locale only.
            localeName += "    " + info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        loadStatusText.setText(localeName);

        // notification preferences
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
        TopicSubscriber topicSubscriber = new TopicSubscriber();

        AppConfig config = RegionHelper.createRegionConfig(getApplicationContext());

        // set default notification preference
        Boolean firstRun = prefs.getBoolean("first_run", true);
        Log.d("NOTIF_PREF_SERVICE", " firstRun: " + firstRun.toString());
        // Only on the first run are both subscriptions switched on and first_run cleared, and each
        // value is committed separately. Later runs keep whatever is stored.
        if (firstRun) {
            prefs.edit().putBoolean("sub_Business", true).commit();
            prefs.edit().putBoolean("sub_Health", true).commit();
            prefs.edit().putBoolean("first_run", false).commit();
        }

        // subscribe/unsubscribe to Business notifications
        Boolean isSubBus = prefs.getBoolean("sub_Business", true);
        Log.d("NOTIF_PREF_SERVICE", " isSubBus: " + isSubBus.toString());
        // The topic calls are made again on every resume from the current preferences and the
        // region's topic names.
        if (isSubBus) {
            topicSubscriber.subscribeToTopic(config.getBusinessTopic());
        } else {
            topicSubscriber.unsubscribeFromTopic(config.getBusinessTopic());
        }

        // subscribe/unsubscribe to Health notifications
        Boolean isSubHealth = prefs.getBoolean("sub_Health", true);
        Log.d("NOTIF_PREF_SERVICE", " isSubHealth: " + isSubHealth.toString());
        if (isSubHealth) {
            topicSubscriber.subscribeToTopic(config.getHealthTopic());
        } else {
            topicSubscriber.unsubscribeFromTopic(config.getHealthTopic());
        }

        // load resources
        loadTask = new ResourceLoadTask(this);
        loadTask.execute();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_loader);

        showSettings = false;
        // hide toolbar
        n().c();

        int orientation = this.getApplicationContext().getResources().getConfiguration().orientation;
        // Used only for the log line below.
        String strOrientation = (orientation == Configuration.ORIENTATION_LANDSCAPE)?"landscape":"portrait";
        Log.d("MainActivity", "OnCreate orientation:" + strOrientation);


        setContentView(R.layout.activity_loader);


    }

    @Override
    public void onPause() {

        // Cancelling with true allows the running task to be interrupted. A fresh task is started
        // on the next resume.
        super.onPause();
        // cancel the load task moving from one activity to another
        loadTask.cancel(true);
    }

    // check whether the download marker file exists
    public boolean hasDownloadFile(){
        // Returns true when a file named download.txt exists in the directory returned by
        // getResourceDirectory.
        File dir = getResourceDirectory();
        File dropFile = new File(dir, "download.txt");
        return dropFile.exists();
    }
}
