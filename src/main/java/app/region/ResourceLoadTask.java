/*
 * Syncs the local resource folder with the remote listing of the same name while LoaderActivity
 * shows progress, then opens MainActivity or shows a non-cancelable retry dialog. A download.txt
 * marker is written before any transfer and removed only on the normal and offline endings. With
 * no local files, every item is fetched, which needs a network. With local files, offline use is
 * allowed until the last completed check is over a month old. When online with local files, the
 * folder is pruned and newer items are re-fetched. doInBackground returns the empty string on
 * success, the "error_resources_too_old" sentinel, or an error message.
 */
package app.region;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertController;
import android.util.Log;
import android.widget.ProgressBar;

import com.talravo.www.newimageinternational.LoaderActivity;
import com.talravo.www.newimageinternational.MainActivity;
import com.talravo.www.newimageinternational.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public class ResourceLoadTask extends AsyncTask<Void, Integer, String> {


    public LoaderActivity activity = null;
    /**
     * Scale for the progress bar. It starts at 13 and is replaced in doInBackground once the
     * remote item count is known.
     */
    public int progressMax = 13;

    public ResourceLoadTask(LoaderActivity pActivity) {
        this.activity = pActivity;
    }

    /**
     * Writes the item to destPath/<blob.d>, replacing any file of that name. The stream is flushed
     * and closed even if the transfer throws.
     */
    public final void downloadBlob(c.d.a.a.f0.n blob, File destPath) throws IOException {

        String filename = blob.d;
        File out = new File(destPath.getAbsolutePath() + "/" + filename);
        final FileOutputStream fos = new FileOutputStream(out);
        try {
            c.d.a.a.e operationContext = new c.d.a.a.e();
            operationContext.b.clear();
            c.d.a.a.f0.e requestOptions = c.d.a.a.f0.e.b(null, blob.a.a, blob.e);
            // Download the blob's contents into the output stream
            c.d.a.a.g0.b_2.a(blob.e, blob, new c.d.a.a.f0.h(blob, requestOptions, blob.b, null, null, null, requestOptions, fos, 0L), requestOptions.a, operationContext);
            fos.flush();
        } finally {
            fos.close();
        }
    }

    /**
     * Creates the resource directory if needed and writes download.txt into it. An IOException
     * here makes doInBackground return the generic error text before anything is fetched.
     */
    public final void createDownloadMarker() throws IOException {
        File target = new File(activity.getResourceDirectory(), "download.txt");
        if (!activity.getResourceDirectory().exists()) {
            activity.getResourceDirectory().mkdirs();
        }
        FileWriter writer = new FileWriter(target);
        try {
            writer.append("downloading");
            writer.flush();
        } finally {
            writer.close();
        }
    }

    /**
     * A missing marker is a no-op. An exception during a fetch returns before this is reached, so
     * a failed run leaves the marker in place for the next start.
     */
    public final void deleteDownloadMarker() {
        File target = new File(activity.getResourceDirectory(), "download.txt");
        if (target.exists()) {
            target.delete();
        }
    }

    @Override
    public void onPreExecute() {
        activity.lockOrientation();
    }

    @Override
    public String doInBackground(Void... params) {
        String returnResult = "Unknown error occurred.";
        publishProgress(1);
        Log.d("LoadingTask", "Checking if was in the middle of downloading last time....");
        // Only regular files are removed, including any partly fetched items; subdirectories stay.
        // The marker itself is recreated just below.
        if (activity.hasDownloadFile()) {
            // Check for additional files and if found remove them
            final File[] listFiles = activity.getResourceDirectory().listFiles();
            for (File file : listFiles) {
                if (!file.isDirectory()) {
                    file.delete();
                }
            }
        }
        try {
            createDownloadMarker();
        } catch (Exception error) {
            return returnResult;
        }
        Log.d("LoadingTask", "Checking resources....");
        final File[] existingFiles = activity.getResourceDirectory().listFiles();
        // When hasDownloadFile is true, the marker plus two files gives a length of 3, which is
        // more than 1, so resources exist. The marker alone gives 1, so a full download follows.
        boolean hasResources = false;
        if (existingFiles != null) {
            // The download marker does not count as a resource
            hasResources = activity.hasDownloadFile() ? existingFiles.length > 1 : existingFiles.length > 0;
        }
        // Progress steps 1 to 3 are setup phases; item ticks count up from here.
        int progress = 3;
        if (!hasResources) {
            Log.d("LoadingTask", "Does not have resources....");
            publishProgress(2);
            // A first-time download cannot proceed offline. The marker is removed, and the message
            // becomes the text of the retry dialog.
            if (!isNetworkAvailable()) {
                returnResult = activity.getString(R.string.noInternetConnectionMessage);
                deleteDownloadMarker();
                return returnResult;
            }
            final String containerName = activity.getResourceFolderName();
            try {
                int counter = 0;
                c.d.a.a.f0.j blobClient = c.d.a.a.c_2.g("DefaultEndpointsProtocol=https;AccountName=YOUR_ACCOUNT_NAME;AccountKey=YOUR_ACCOUNT_KEY;EndpointSuffix=core.windows.net").a();
                c.d.a.a.f0.l container = new c.d.a.a.f0.l(containerName, blobClient);
                // The remote listing is iterated twice: once to count its entries and once to
                // fetch them.
                c.d.a.a.g0.c_2 blobs = (c.d.a.a.g0.c_2) container.b();
                // Get the number of files to download
                for (Object blobItem : blobs) {
                    counter++;
                }
                publishProgress(3);
                // Each item gets two ticks, plus three setup steps. For example, 5 items give a
                // maximum of 13, and the loop below ends at 3 + 10 = 13. Entries that fail the
                // instanceof check are counted but add no ticks, so the final
                // publishProgress(progressMax) closes the gap.
                progressMax = (counter * 2 + 3);
                if (counter > 0) {
                    final File downPath = activity.getResourceDirectory();
                    if (!downPath.exists()) {
                        downPath.mkdirs();
                    }
                    for (Object blobItem : blobs) {
                        if (blobItem instanceof c.d.a.a.f0.n) {
                            // Download item.
                            c.d.a.a.f0.n blob = (c.d.a.a.f0.n) blobItem;
                            progress++;
                            publishProgress(progress);
                            downloadBlob(blob, downPath);
                            progress++;
                            publishProgress(progress);
                        }
                    }
                }
                publishProgress(progressMax);
            } catch (Exception e) {
                Log.d("GetAllBlobs", "GetAllBlobs error: " + e.getMessage());
                // A non-empty message is returned and shown as the text of the retry dialog; with
                // none, the generic text is.
                if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                    returnResult = e.getMessage();
                }
                // returnResult is never empty at this point, because it holds either the message
                // or the generic text. This return always fires, and the check date and marker are
                // left untouched.
                if (!returnResult.equals("")) {
                    return returnResult;
                }
            }
        } else {
            Log.d("LoadingTask", "Has resources....");
            publishProgress(2);
            // Offline with existing files, the app proceeds on them unless the last completed
            // check is older than one month.
            if (!isNetworkAvailable()) {
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                final Date nowDate = new Date(System.currentTimeMillis());
                Calendar cal = Calendar.getInstance();
                cal.setTime(nowDate);
                cal.add(Calendar.MONTH, -2);
                // With no stored check, the default is two months ago, which falls before the
                // one-month cutoff, so a first offline run reports stale data. For example, a
                // check 45 days ago yields the sentinel, while one 20 days ago yields success.
                long lastCheck = prefs.getLong("last_resource_check", cal.getTime().getTime());
                final Date lastCheckDate = new Date(lastCheck);
                Log.d("NOTIF_PREF_SERVICE", " getResourceCheckDate: " + lastCheckDate);
                Calendar cal2 = Calendar.getInstance();
                Date nowDate2 = new Date(System.currentTimeMillis());
                cal2.setTime(nowDate2);
                cal2.add(Calendar.MONTH, -1);
                boolean shouldShowMessage = lastCheckDate.before(cal2.getTime());
                // The marker is removed on both offline outcomes, since nothing was fetched.
                deleteDownloadMarker();
                if (shouldShowMessage) {
                    return "error_resources_too_old";
                } else {
                    return "";
                }
            }
            final String containerName = activity.getResourceFolderName();
            try {
                int counter = 0;
                final File path = activity.getResourceDirectory();
                final File[] listFiles;
                int fileListLength = 0;
                listFiles = path.listFiles();
                // The local count leaves out one entry when hasDownloadFile is true. It adds one
                // progress tick per file checked in the pruning loop below.
                if (listFiles != null) {
                    if (activity.hasDownloadFile()) {
                        fileListLength = listFiles.length - 1;
                    } else {
                        fileListLength = listFiles.length;
                    }
                }
                c.d.a.a.f0.j blobClient = c.d.a.a.c_2.g("DefaultEndpointsProtocol=https;AccountName=YOUR_ACCOUNT_NAME;AccountKey=YOUR_ACCOUNT_KEY;EndpointSuffix=core.windows.net").a();
                c.d.a.a.f0.l container = new c.d.a.a.f0.l(containerName, blobClient);
                c.d.a.a.g0.c_2 blobs = (c.d.a.a.g0.c_2) container.b();
                // Get the number of files to download
                for (Object blobItem : blobs) {
                    counter++;
                }
                publishProgress(3);
                // For example, 4 remote items and 3 local files give 4*2 + 3 + 3 = 14. The pruning
                // loop then reaches 6, and the item loop reaches 14.
                progressMax = (counter * 2 + 3 + fileListLength);
                if (listFiles != null) {
                    if (listFiles.length > 0) {
                        // Delete non-existing files.
                        for (File file : listFiles) {
                            // The marker is skipped. Any other local file whose name exactly
                            // matches no remote entry's name is deleted.
                            if (!file.getName().equals("download.txt")) {
                                boolean fileExists = false;
                                // The whole listing is scanned once for each local file, stopping
                                // at the first name match.
                                for (Object blobItem : blobs) {
                                    if (blobItem instanceof c.d.a.a.f0.n) {
                                        c.d.a.a.f0.n blob = (c.d.a.a.f0.n) blobItem;
                                        if (blob.d.equals(file.getName())) {
                                            fileExists = true;
                                            break;
                                        }
                                    }
                                }
                                if (!fileExists) {
                                    file.delete();
                                }
                                progress++;
                                publishProgress(progress);
                            }
                        }
                    }
                }
                // Unlike the first-download loop, both ticks fire for every entry, including those
                // that fail the instanceof check.
                for (Object blobItem : blobs) {
                    progress++;
                    publishProgress(progress);
                    if (blobItem instanceof c.d.a.a.f0.n) {
                        // Download item.
                        c.d.a.a.f0.n blob = (c.d.a.a.f0.n) blobItem;
                        File existingFile = new File(path, blob.d);
                        if (existingFile.exists()) {
                            Date lastModified = new Date(existingFile.lastModified());
                            // A file is fetched again only when blob.a.d is after the local file's
                            // last-modified time; otherwise the existing copy is kept.
                            if (blob.a.d.after(lastModified)) {
                                // Download over
                                existingFile.delete();
                                downloadBlob(blob, path);
                            }
                        } else
                        {
                            downloadBlob(blob, path);
                        }
                    }
                    progress++;
                    publishProgress(progress);
                }
                publishProgress(progressMax);
            } catch (Exception e) {
                Log.d("refreshBlobs", "refreshBlobs error: " + e.getMessage());
                if (e.getMessage() != null && !e.getMessage().isEmpty()) {
                    returnResult = e.getMessage();
                }
                if (!returnResult.equals("")) {
                    return returnResult;
                }
            }
        }
        // Only a completed sync reaches this point. It saves the check time that the offline
        // staleness test reads, then clears the marker.
        saveResourceCheckDate();
        deleteDownloadMarker();
        return "";
    }

    public final void saveResourceCheckDate() {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        final Date nowDate = new Date(System.currentTimeMillis());
        long nowDateLong = nowDate.getTime();
        Log.d("NOTIF_PREF_SERVICE", " setResourceCheckDate: " + nowDate);
        // commit writes synchronously, which suits this method because doInBackground calls it off
        // the main thread.
        prefs.edit().putLong("last_resource_check", nowDateLong).commit();
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        int current = progress[0];
        int max = progressMax;
        ProgressBar bar = (ProgressBar) activity.findViewById(R.id.statusProgress);
        bar.setMax(max);
        bar.setProgress(current);
        Log.d("LoaderActivity", "Progress (" + current + " / " + max + ")");
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A connection still being set up counts as available, so the fetch can start before it
        // completes.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onPostExecute(String result) {
        // An empty result means success. The sentinel and every other string each show a
        // non-cancelable dialog whose single button is the only way forward.
        if (result.isEmpty()) {
            Log.d("LoaderActivity", "Start main activity");
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else if (result.equals("error_resources_too_old")) {
            String retry = activity.getString(R.string.retry);
            String title = activity.getString(R.string.please_note);
            String message = activity.getString(R.string.resources_may_be_out_of_date);
            a.b.h.a.g.a_2 builder = new a.b.h.a.g.a_2(activity);
            AlertController.b_2 alertParams = builder.a_5;
            // Not cancelable, with title and message
            alertParams.k = false;
            alertParams.d = title;
            alertParams.f = message;
            // The dialog is kept in activity.alertDialog, and the orientation is released while it
            // waits for the button.
            builder.b(retry, new MainLaunchClickListener(activity, activity));
            (activity.alertDialog = builder.a()).show();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        } else {
            String title = activity.getString(R.string.could_not_complete_download);
            String retry = activity.getString(R.string.retry);
            a.b.h.a.g.a_2 builder = new a.b.h.a.g.a_2(activity);
            AlertController.b_2 alertParams = builder.a_5;
            // Not cancelable, with title and the error as message
            alertParams.k = false;
            alertParams.d = title;
            alertParams.f = result;
            // Here the button uses RestartClickListener, and the message is the raw error text
            // returned by doInBackground.
            builder.b(retry, new RestartClickListener(activity));
            (activity.alertDialog = builder.a()).show();
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }
}
