/*
 * Covers the launch path. On the first run the splash screen opens initial settings, and on later
 * runs it opens the loader. The settings screen stores the chosen region and storage place, then
 * restarts at the loader, and each activity applies the stored region as its locale. setUp swaps
 * the AsyncTask executor for an inline one, so background work runs during the call that starts
 * it. The tests then read the default preferences the app wrote.
 */
package com.talravo.www.newimageinternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // With the inline executor, background steps run on the calling thread instead of a pool
        // thread, so the state they set can be checked right after setup or idle.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    @Test
    public void firstRunOpensInitialSettingsAndLaterRunsTheLoader() {
        // Confirms that the application object under test is the app's own App class.
        assertTrue(app instanceof App);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(InitialSettingsActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Before leaving for initial settings, the first run stores store_locally as true and
        // finishes the splash screen.
        assertTrue(prefs.getBoolean("store_locally", false));
        assertTrue(splash.isFinishing());

        // The first-run flag lives in the "MyPrefsFile" preferences file, not the default one.
        // Setting it to false sends the next splash screen to the loader.
        app.getSharedPreferences("MyPrefsFile", 0).edit().putBoolean("run_first_time", false).commit();
        splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(LoaderActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void choosingACountryRelabelsAndSaveRestartsAtTheLoader() {
        FirebaseInstanceIdService.i(app);
        InitialSettingsActivity activity = Robolectric.buildActivity(InitialSettingsActivity.class).setup().get();
        assertFalse(activity.getActionBar().isShowing());
        // Position 4 of the country list is "Indonesia (Bahasa)". idle() lets the selection
        // listener run, and that relabels the welcome text and the save button with the Indonesian
        // strings.
        activity.countrySpinner.setSelection(4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Indonesia (Bahasa)", activity.countrySpinner.getSelectedItem());
        assertEquals(app.getString(R.string.welcome_in), ((TextView) activity.findViewById(R.id.textViewWelcome)).getText().toString());
        assertEquals(app.getString(R.string.save_in), ((TextView) activity.findViewById(R.id.btnSave)).getText().toString());

        activity.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Saving writes "IN-ID", which RegionHelper reads as language "in" and country "ID".
        assertEquals("IN-ID", prefs.getString("lang_reg_pref", null));
        assertNull(FirebaseInstanceId.getInstance().b());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoaderActivity.class.getName(), next.getComponent().getClassName());
        // The loader is started as a new task that clears the old one, so the settings screen is
        // not left underneath it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(shadows = SecondVolume.class)
    public void storageChoiceShowsOnlyWithWritableExternalStorageAndSetsStoreLocally() {
        InitialSettingsActivity activity = Robolectric.buildActivity(InitialSettingsActivity.class).setup().get();
        // Without mounted external storage, the storage choice is not shown.
        assertFalse(activity.findViewById(R.id.storage_spinner).isShown());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = Robolectric.buildActivity(InitialSettingsActivity.class).setup().get();
        Spinner storage = activity.storageSpinner;
        assertTrue(storage.isShown());
        // Position 1 turns storing locally off.
        storage.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.getBoolean("store_locally", true));
        // Calling the listener directly with position 2 must not set store_locally back to true.
        storage.getOnItemSelectedListener().onItemSelected(storage, null, 2, 2);
        assertFalse(prefs.getBoolean("store_locally", true));
        // Position 0 turns storing locally back on.
        storage.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("store_locally", false));
    }

    @Test
    public void activitiesTakeTheLocaleOfTheStoredRegion() {
        prefs.edit().putString("lang_reg_pref", "EN-AU").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first locale of the resources configuration must match the stored region, and the
        // same locale must also become the JVM default.
        Locale locale = activity.getResources().getConfiguration().getLocales().get(0);
        assertEquals("en", locale.getLanguage());
        assertEquals("AU", locale.getCountry());
        assertEquals(locale, Locale.getDefault());

        // Each new activity rereads the preference, so changing it between builds changes the
        // locale. Here the language is "in".
        prefs.edit().putString("lang_reg_pref", "IN-ID").commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("in", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
