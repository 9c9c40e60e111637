/*
 * Tests the loader that mirrors a blob container into the app's local resource folder, with a
 * temporary directory named by the blob.store.dir property acting as the store. Each test writes
 * files with chosen modification times into the container and into the local app-in folder, then
 * runs LoaderActivity to completion. It then checks the local file contents, the
 * last_resource_check time, the next activity, any dialog shown and the topics subscribed. Offline
 * cases remove the active network, so the loader must either fall back on local files or report an
 * error.
 */
package com.talravo.www.newimageinternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import app.region.TopicSubscriber;

import com.google.firebase.iid.FirebaseInstanceId;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class LoaderTest {

    @Rule
    public TemporaryFolder blobStore = new TemporaryFolder();

    private Context app;
    private SharedPreferences prefs;
    private File resources;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // The loader's local copy is expected in app-in under the app's files directory, the same
        // name as the container.
        resources = new File(app.getFilesDir(), "app-in");
        // Points the blob store at the temporary folder before any loader is built.
        System.setProperty("blob.store.dir", blobStore.getRoot().getPath());
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        // The FirebaseInstanceId instance comes from a static accessor, so its topics set is
        // cleared to keep one test's subscriptions out of the next.
        FirebaseInstanceId.getInstance().topics.clear();
    }

    /**
     * Creates the folder first, writes the text as UTF-8 and only then sets the modified time.
     * Setting the time after the write keeps the write from replacing it, and the loader compares
     * these times.
     */
    private File write(File dir, String name, String text, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        file.setLastModified(modified);
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * setup() starts the loader, and idle() then runs the main-looper work it queued. On return
     * the download, the dialogs and the next activity have all happened.
     */
    private LoaderActivity load() {
        LoaderActivity activity = Robolectric.buildActivity(LoaderActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String started(LoaderActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Null means the loader started nothing, which the error cases rely on.
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * A null active network is what these tests use to mean offline.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void firstLoadDownloadsTheContainerSubscribesAndOpensHome() throws Exception {
        long now = System.currentTimeMillis();
        File container = blobStore.newFolder("app-in");
        write(container, "colostrum.png", "image", now);
        write(container, "innovation.mp4", "video", now);

        LoaderActivity activity = load();
        assertEquals("video", read(new File(resources, "innovation.mp4")));
        assertEquals("image", read(new File(resources, "colostrum.png")));
        // After a complete run there is no download marker left, unlike the leftover download.txt
        // in the interrupted-run test.
        assertFalse(activity.hasDownloadFile());
        // The last sync time is stored in milliseconds and must be no earlier than one second
        // before the test started.
        assertTrue(prefs.getLong("last_resource_check", 0) >= now - 1000);
        assertEquals(MainActivity.class.getName(), started(activity));
        // The loader subscribes to both Indonesian topics, which MessagingTest maps to their own
        // notification ids and colours.
        assertTrue(FirebaseInstanceId.getInstance().topics.contains("Indonesian_Business_Bahasa"));
        assertTrue(FirebaseInstanceId.getInstance().topics.contains("Indonesian_Health_Bahasa"));
        // The status text starts with "en", the language RegionHelper gives when no region is
        // stored.
        assertTrue(((TextView) activity.findViewById(R.id.loadStatusText)).getText().toString().startsWith("en"));
        assertFalse(activity.getActionBar().isShowing());
    }

    @Test
    public void refreshDeletesWhatTheContainerLacksAndReplacesOnlyNewerBlobs() throws Exception {
        long now = System.currentTimeMillis();
        File container = blobStore.newFolder("app-in");
        write(container, "newer.png", "new blob", now);
        write(container, "current.png", "old blob", now - TimeUnit.DAYS.toMillis(10));
        write(resources, "newer.png", "old copy", now - TimeUnit.DAYS.toMillis(5));
        write(resources, "current.png", "kept copy", now - TimeUnit.DAYS.toMillis(1));
        write(resources, "gone.png", "no blob", now);

        LoaderActivity activity = load();
        assertEquals("new blob", read(new File(resources, "newer.png")));
        assertEquals("kept copy", read(new File(resources, "current.png")));
        assertFalse(new File(resources, "gone.png").exists());
        assertEquals(MainActivity.class.getName(), started(activity));
    }

    @Test
    public void anUnfinishedEarlierRunStartsAfresh() throws Exception {
        long now = System.currentTimeMillis();
        File container = blobStore.newFolder("app-in");
        write(container, "a.png", "blob", now - TimeUnit.DAYS.toMillis(10));
        write(resources, "a.png", "partial", now);
        // A leftover download.txt marks an interrupted run. The loader therefore replaces a.png
        // even though the local copy is newer than the blob, and then removes the marker.
        write(resources, "download.txt", "downloading", now);

        load();
        assertEquals("blob", read(new File(resources, "a.png")));
        assertFalse(new File(resources, "download.txt").exists());
    }

    @Test
    public void offlineWithNoFilesShowsTheErrorAndRetryRestartsTheLoader() {
        goOffline();
        LoaderActivity activity = load();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.noInternetConnectionMessage), message(dialog));
        assertEquals(app.getString(R.string.could_not_complete_download), shadowOf(dialog).getTitle().toString());
        // The error dialog cannot be cancelled, and no next screen starts until its button is
        // pressed.
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(started(activity));

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoaderActivity.class.getName(), next.getComponent().getClassName());
        // Retry restarts the loader in a new task that clears the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void offlineWithFilesWarnsOnlyWhenTheLastSyncIsOverAMonthOld() throws Exception {
        long now = System.currentTimeMillis();
        write(resources, "a.png", "image", now);
        goOffline();

        // Twenty days since the last sync is within the one-month limit, so the loader opens home
        // with no dialog.
        prefs.edit().putLong("last_resource_check", now - TimeUnit.DAYS.toMillis(20)).commit();
        assertEquals(MainActivity.class.getName(), started(load()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Forty days is over the limit, so a warning comes first. Home opens, and the loader
        // finishes, only after the positive button is pressed.
        prefs.edit().putLong("last_resource_check", now - TimeUnit.DAYS.toMillis(40)).commit();
        LoaderActivity activity = load();
        assertNull(started(activity));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.resources_may_be_out_of_date), message(dialog));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingContainerShowsItsMessage() {
        load();
        // The dialog shows the error text that names the missing container.
        assertEquals("The specified container does not exist: app-in", message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void topicNamesLoseTheirPrefixAndInvalidOnesAreRefused() {
        TopicSubscriber subscriber = new TopicSubscriber();
        subscriber.subscribeToTopic("/topics/news");
        assertTrue(FirebaseInstanceId.getInstance().topics.contains("news"));
        subscriber.unsubscribeFromTopic("/topics/news");
        assertFalse(FirebaseInstanceId.getInstance().topics.contains("news"));
        for (String invalid : new String[] {"two words", null}) {
            try {
                subscriber.subscribeToTopic(invalid);
                fail();
            } catch (IllegalArgumentException expected) {
                assertTrue(expected.getMessage().startsWith("Invalid topic name: " + invalid));
            }
        }
    }
}
