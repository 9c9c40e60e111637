/*
 * Tests the settings screen under Robolectric: saving a language region, topic subscriptions and a
 * personal website id, moving resource files to a second external dir, and naming the resource
 * folder by screen density. Preferences are read back from the default SharedPreferences, and
 * topics from the in-memory set of the FirebaseInstanceId stub. AsyncTasks run inline on the
 * calling thread, and save() idles the main looper after the click, so posted work and dialogs are
 * done before anything is asserted.
 */
package com.talravo.www.newimageinternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Without this, AsyncTask work would wait on a background executor, and the checks after a
        // click would see it unfinished.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
    }

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private static void save(SettingsActivity activity) {
        activity.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changedRegionIsConfirmedStoredAndRestartsTheLoaderWithTopicsAndWebsiteId() {
        SettingsActivity activity = open();
        RadioGroup languages = activity.findViewById(R.id.rg_languages);
        // With nothing stored, English is checked and the personal website panel is shown.
        assertEquals(R.id.rb_lang_en, languages.getCheckedRadioButtonId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.personalWebsitePanel).getVisibility());
        languages.check(R.id.rb_lang_en_au);
        ((CheckBox) activity.findViewById(R.id.chkHealth)).setChecked(false);
        ((EditText) activity.findViewById(R.id.txtPersonalWebsiteID)).setText("jane42");
        save(activity);

        // On save, the Health setting, the topic set and the website id are written at once, but
        // the region stays unset until the dialog is confirmed.
        assertFalse(prefs.getBoolean("sub_Health", true));
        assertFalse(FirebaseInstanceId.getInstance().topics.contains("Indonesian_Health_Bahasa"));
        assertTrue(FirebaseInstanceId.getInstance().topics.contains("Indonesian_Business_Bahasa"));
        assertEquals("jane42", prefs.getString("pers_web_id_pref", null));
        assertNull(prefs.getString("lang_reg_pref", null));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.confirmLanguageChangeTitle), shadowOf(dialog).getTitle().toString());
        // Confirming writes the region and restarts the loader, and idle runs the work that the
        // click posted.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("EN-AU", prefs.getString("lang_reg_pref", null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoaderActivity.class.getName(), next.getComponent().getClassName());
        // Because this is an equality check, exactly these two flags must be set: the loader
        // starts a new task after the old one is cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savingTheCurrentRegionFinishesAndNoChoiceClearsIt() {
        // commit() writes synchronously, so the value is in place before the screen reads it.
        prefs.edit().putString("lang_reg_pref", "IN-ID").commit();
        SettingsActivity activity = open();
        RadioGroup languages = activity.findViewById(R.id.rg_languages);
        assertEquals(R.id.rb_lang_in, languages.getCheckedRadioButtonId());
        save(activity);
        assertTrue(activity.isFinishing());
        // Saving the region already stored finishes the screen at once, with no confirm dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("IN-ID", prefs.getString("lang_reg_pref", null));

        activity = open();
        ((RadioGroup) activity.findViewById(R.id.rg_languages)).clearCheck();
        save(activity);
        assertEquals("", prefs.getString("lang_reg_pref", null));
        assertFalse(activity.isFinishing());
        // Choosing the negative button must also hide the activity's progress dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.progressDialog.isShowing());
    }

    @Test
    @Config(shadows = SecondVolume.class)
    public void moveToSdMovesTheFilesToTheSecondDir() throws Exception {
        // External storage is marked mounted before the screen is built, and SecondVolume gives it
        // a second files dir.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SettingsActivity activity = open();
        File local = activity.getResourceDirectory();
        local.mkdirs();
        Files.write(new File(local, "a.png").toPath(), new byte[] {1, 2});
        // No looper idle follows, so the move, its dialog and the preference change must all be
        // done when performClick returns.
        activity.findViewById(R.id.btnMoveToSD).performClick();

        assertFalse(prefs.getBoolean("store_locally", true));
        assertFalse(new File(local, "a.png").exists());
        File moved = activity.getResourceDirectory();
        // For type "files" the second dir is the sibling sd-files, so the resources end up in
        // sd-files/app-in.
        assertEquals(new File(activity.getExternalFilesDirs("files")[1], "app-in"), moved);
        assertTrue(new File(moved, "a.png").exists());
        assertEquals(activity.getString(R.string.success), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // After a move the button is INVISIBLE, unlike the GONE that is expected when
        // store_locally is false at start.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.btnMoveToSD).getVisibility());
    }

    @Test
    public void moveToSdWithoutASecondDirFails() {
        prefs.edit().putBoolean("store_locally", false).commit();
        SettingsActivity activity = open();
        // With store_locally false the button is GONE, yet with only one external dir the
        // resources are expected under the internal files dir.
        assertEquals(View.GONE, activity.findViewById(R.id.btnMoveToSD).getVisibility());
        assertEquals(new File(activity.getFilesDir(), "app-in"), activity.getResourceDirectory());
        // Called directly with a null view; the move fails and store_locally is turned back to
        // true.
        activity.moveToSD(null);
        assertTrue(prefs.getBoolean("store_locally", false));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.oops), shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(R.string.files_moved_fail), ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void resourceFolderNameFollowsTheDensityBucket() {
        for (String density : new String[] {"ldpi", "mdpi", "hdpi"}) {
            RuntimeEnvironment.setQualifiers(density);
            // ldpi, mdpi and hdpi all map to plain app-in.
            assertEquals("app-in", open().getResourceFolderName());
        }
        RuntimeEnvironment.setQualifiers("xxhdpi");
        // xxhdpi maps to the xhdpi folder, giving app-in-xhdpi rather than app-in-xxhdpi.
        assertEquals("app-in-xhdpi", open().getResourceFolderName());
    }
}
