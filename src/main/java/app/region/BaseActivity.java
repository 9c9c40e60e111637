/*
 * Common base for the app's screens. It applies the region locale to each activity's context and
 * builds the shared options menu, which opens settings or in-app web pages. It also works out
 * where downloaded resource files live. getResourceDirectory joins getStorageDirectory with
 * getResourceFolderName. The storage directory is the internal files dir, or the second external
 * files dir when store_locally is false and that dir exists. The folder name is the region topic
 * plus an optional density suffix. The orientation lock, storage helpers and file move are public
 * so background tasks holding the activity can call them.
 */
package app.region;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertController;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.talravo.www.newimageinternational.R;
import com.talravo.www.newimageinternational.SettingsActivity;
import com.talravo.www.newimageinternational.WebViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public abstract class BaseActivity extends a.b.h.a.h {

    /**
     * When false, onPrepareOptionsMenu hides the settings item; a change only shows once the menu
     * is prepared again.
     */
    public boolean showSettings = true;

    @Override
    public void attachBaseContext(Context newBase) {
        // The locale comes from RegionHelper and becomes the JVM default. It is also written into
        // the base context's configuration, from which a new context is created and wrapped, so
        // resources resolve in the region language.
        Locale dLocale = RegionHelper.getAppLocale(newBase);
        Locale.setDefault(dLocale);
        Configuration config = newBase.getResources().getConfiguration();
        Locale.setDefault(dLocale);
        // setLocale exists from API 24; older versions take the public locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(dLocale);
        } else {
            config.locale = dLocale;
        }
        Context localeUpdatedContext = newBase.createConfigurationContext(config);
        super.attachBaseContext(new ContextWrapper(localeUpdatedContext));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Settings opens directly. Every other handled item opens WebViewActivity with a url extra
        // built from string resources.
        if (id == R.id.action_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        } else {
            Intent intent = new Intent(this, WebViewActivity.class);
            if (id == R.id.action_privacyPolicy) {
                intent.putExtra("url", getResources().getString(R.string.privacyPolicyUrl));
                startActivity(intent);
                return true;
            } else if (id == R.id.action_businessCentre) {
                intent.putExtra("url", getResources().getString(R.string.businessCentreUrl));
                startActivity(intent);
                return true;
            } else if (id == R.id.action_contactUs) {
                intent.putExtra("url", getResources().getString(R.string.contactUsUrl));
                startActivity(intent);
                return true;
            } else if (id == R.id.action_personalWebsite) {
                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
                String personalWebsiteID = prefs.getString("pers_web_id_pref", "");
                Log.d("NOTIF_PREF_SERVICE", " personalWebsiteID: " + personalWebsiteID);
                // Without a stored ID the address cannot be formed. A dialog asks the user to set
                // the ID, and the selection falls through to the superclass instead of opening a
                // page.
                if (personalWebsiteID.isEmpty()) {
                    a.b.h.a.g.a_2 builder = new a.b.h.a.g.a_2(this);
                    AlertController.b_2 alertParams = builder.a_5;
                    // Dialog message and its positive button
                    alertParams.f = alertParams.a.getText(R.string.mustSetPersonalWebsiteID);
                    DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    };
                    alertParams.g = alertParams.a.getText(R.string.proceed);
                    alertParams.h = cancelListener;
                    builder.a().show();
                    return super.onOptionsItemSelected(item);
                }
                // The ID is appended to the base address; for example, base ".../site/" and ID
                // "42" give ".../site/42".
                intent.putExtra("url", getResources().getString(R.string.personalWebsiteUrl) + personalWebsiteID);
                startActivity(intent);
                return true;
            }
        }
        // Item ids not matched above are left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    public @TargetApi(Build.VERSION_CODES.KITKAT)
    File getStorageDirectory() {

        // The internal files dir is the starting value and the fallback. Because store_locally
        // defaults to true, files stay internal unless the user turned that off.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        File filesDir;
        filesDir = getApplicationContext().getFilesDir();
        try {
            Boolean storeFilesLocally = prefs.getBoolean("store_locally", true);
            Log.d("NOTIF_PREF_SERVICE", " storeFilesLocally: " + storeFilesLocally.toString());
            if (!storeFilesLocally) {
                // Index 1 is the second external files dir. When there is no such entry the lookup
                // throws, the catch only logs the preference, and the internal dir is returned.
                if (getExternalFilesDirs("files")[1].exists()) {
                    filesDir = getExternalFilesDirs("files")[1];
                }
            }
        } catch (Exception error) {
            Boolean storeFilesLocally = prefs.getBoolean("store_locally", true);
            Log.d("NOTIF_PREF_SERVICE", " storeFilesLocally: " + storeFilesLocally.toString());
        }
        return filesDir;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The personal website item is hidden for regions whose config disables it, so its handler
        // in onOptionsItemSelected can only run when it is shown.
        RegionAppConfig region = RegionHelper.createRegionConfig(getApplicationContext());
        if (!region.isPersonalWebsiteEnabled()) {
            MenuItem item = menu.findItem(R.id.action_personalWebsite);
            item.setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (!showSettings) {
            MenuItem item = menu.findItem(R.id.action_settings);
            item.setVisible(false);
        }
        return true;
    }

    public
    @TargetApi(Build.VERSION_CODES.KITKAT)
    boolean testExternalStorageWritable() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

                // Writes, checks and deletes a probe file in the second external files dir,
                // returning true only if that round trip succeeds. It returns false below API 19,
                // when the primary external storage is not mounted, or on any exception, including
                // a missing second dir.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File dir = getExternalFilesDirs("files")[1];
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File testing = new File(dir, "availabilityCheck.txt");
                    FileWriter writer = new FileWriter(testing);
                    try {
                        writer.append("Confirmed");
                        writer.flush();
                    } finally {
                        writer.close();
                    }
                    if (new File(dir, "availabilityCheck.txt").exists()) {
                        (new File(dir, "availabilityCheck.txt")).delete();
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } catch (Exception error) {
            return false;
        }
        return false;
    }

    /**
     * The same name is used both as the local subfolder and as the remote container name in
     * ResourceLoadTask. For example, topic "news" gives "news-xhdpi" at 320 dpi and "news" at 160
     * dpi.
     */
    public String getResourceFolderName() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Low, medium and high densities use the base folder, all others the xhdpi one.
        String densityBucket = "";

        // Any density not listed here takes the xhdpi suffix, including intermediate values such
        // as 213 dpi.
        switch (metrics.densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                break;
            case DisplayMetrics.DENSITY_LOW:
                break;
            default:
                densityBucket = "-xhdpi";
                break;
        }

        RegionAppConfig region = RegionHelper.createRegionConfig(getApplicationContext());
        return region.getAppTopic() + densityBucket;
    }

    /**
     * The directory is not created here; callers run mkdirs before writing into it.
     */
    public File getResourceDirectory() {
        String resourceFolder = getResourceFolderName();
        File destination = getStorageDirectory();
        return new File(destination, resourceFolder);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Pins the current orientation so a rotation cannot recreate the activity while a background
     * task holds it. Callers release it with SCREEN_ORIENTATION_SENSOR. Anything other than
     * portrait, including an undefined orientation, locks to landscape.
     */
    public void lockOrientation() {
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    /**
     * Paths are joined by plain concatenation, so inputPath and outputPath must end with a
     * separator. The source is deleted only after the copy finishes. On any failure the error is
     * logged and the source stays in place.
     */
    public void moveFile(String inputPath, String inputFile, String outputPath) {
        InputStream in;
        OutputStream out;
        try {
            //create output directory if it doesn't exist
            File dir = new File(outputPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            in = new FileInputStream(inputPath + inputFile);
            out = new FileOutputStream(outputPath + inputFile);
            byte[] buffer = new byte[1024];
            int read;
            try {
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                // write the output file
                out.flush();
                out.close();
            }
            // delete the original file
            new File(inputPath + inputFile).delete();
        } catch (Exception e) {
            Log.e("tag", e.getMessage());
        }
    }
}
