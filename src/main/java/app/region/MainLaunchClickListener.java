/*
 * Dialog button handler that leaves the loader for MainActivity: it sets sensor-driven
 * orientation, starts MainActivity and finishes the current activity. It keeps two LoaderActivity
 * references; the intent is built from loaderActivity, while the orientation change, the start and
 * the finish all go through orientationActivity.
 */
package app.region;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.talravo.www.newimageinternational.LoaderActivity;
import com.talravo.www.newimageinternational.MainActivity;

public class MainLaunchClickListener   implements DialogInterface.OnClickListener {
    public final LoaderActivity orientationActivity;
    public final LoaderActivity loaderActivity;
    public MainLaunchClickListener(LoaderActivity orientationActivity, LoaderActivity loaderActivity) {
        this.orientationActivity = orientationActivity;
        this.loaderActivity = loaderActivity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        orientationActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        Intent nextScreen = new Intent(loaderActivity, MainActivity.class);
        orientationActivity.startActivity(nextScreen);
        orientationActivity.finish();
    }
}
