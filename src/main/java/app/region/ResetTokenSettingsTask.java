/*
 * Background task started from SettingsActivity. It locks the orientation before calling into the
 * FirebaseInstanceId singleton on a worker thread. Afterwards it releases the orientation,
 * relaunches the app at LoaderActivity with the back stack cleared, and finishes the settings
 * screen.
 */
package app.region;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.talravo.www.newimageinternational.LoaderActivity;
import com.talravo.www.newimageinternational.SettingsActivity;

public class ResetTokenSettingsTask extends AsyncTask<Void, Integer, String> {

    public SettingsActivity activity = null;

    public ResetTokenSettingsTask(SettingsActivity pActivity) {
        this.activity = pActivity;
    }

    @Override
    public void onPreExecute() {
        this.activity.lockOrientation();
    }

    @Override
    public String doInBackground(Void... params) {
        Log.d("ResetFirebase", "begin resetToken");
        Log.d("Firebase", "before resetToken");
        // Any exception is logged and swallowed, so the result is always the empty string and the
        // restart in onPostExecute runs regardless.
        try {
            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            // Reset the instance's tokens
            instanceId.b.b("*", "*", null);
            instanceId.b.e();
            Log.d("Firebase", "resetToken done");
        } catch (Exception error) {
            Log.d("Firebase", "resetToken error: " + error.getMessage());
        }
        Log.d("ResetFirebase", "end resetToken");
        return "";
    }

    @Override
    public void onPostExecute(String result) {
        Log.d("SettingsActivity", "Restart activity");
        // Orientation returns to sensor control, undoing the lockOrientation call from
        // onPreExecute before the activity is left.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        Intent intent = new Intent(activity, LoaderActivity.class);
        // Clearing the task means the relaunched LoaderActivity starts with no settings screen
        // left beneath it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
