/*
 * Picks the first screen at launch: InitialSettingsActivity on a first run, otherwise
 * LoaderActivity. A first run also sets the "store_locally" flag in the default preferences, and
 * the splash then finishes.
 */
package com.talravo.www.newimageinternational;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

public class SplashScreen extends Activity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent nextScreen;
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);

        // A missing key counts as a first run. "run_first_time" is read from "MyPrefsFile" but not
        // written here, so this stays true until other code stores false.
        boolean isFirstRun = prefs.getBoolean("run_first_time", true);
        if (isFirstRun)
        {
            Log.d("Comments", "First time");
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // New installs start with files stored locally. SettingsActivity offers the move to
            // external storage while this flag is true and clears it after a successful move.
            sharedPrefs.edit().putBoolean("store_locally", true).commit();
            nextScreen = new Intent(SplashScreen.this, InitialSettingsActivity.class);
        } else
        {
            nextScreen = new Intent(SplashScreen.this, LoaderActivity.class);
        }

        startActivity(nextScreen);
        // Finishing removes the splash from the back stack, so Back does not return to it.
        finish();
    }
}
