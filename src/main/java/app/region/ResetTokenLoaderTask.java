/*
 * Background task started from InitialSettingsActivity. It locks the screen orientation, then
 * calls into the FirebaseInstanceId singleton off the main thread. Afterwards it relaunches the
 * app at LoaderActivity in a fresh task and finishes the calling activity.
 */
package app.region;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.talravo.www.newimageinternational.InitialSettingsActivity;
import com.talravo.www.newimageinternational.LoaderActivity;

public class ResetTokenLoaderTask extends AsyncTask<Void, Integer, String> {

    public InitialSettingsActivity activity = null;

    public ResetTokenLoaderTask(InitialSettingsActivity pActivity) {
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
        // Failures are only logged and the result is the empty string either way, so onPostExecute
        // restarts the app even when the call throws.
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
        Intent intent = new Intent(activity, LoaderActivity.class);
        // NEW_TASK together with CLEAR_TASK drops the existing back stack, leaving LoaderActivity
        // as the only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
