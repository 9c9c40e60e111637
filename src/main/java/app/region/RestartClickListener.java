/*
 * Dialog button handler that restarts the loader: it starts a fresh LoaderActivity in a new task
 * with the old task cleared, then finishes the current activity.
 */
package app.region;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.talravo.www.newimageinternational.LoaderActivity;

import java.util.Objects;

public class RestartClickListener implements DialogInterface.OnClickListener {
    public final LoaderActivity loaderActivity;
    public RestartClickListener(LoaderActivity loaderActivity) {
        this.loaderActivity = loaderActivity;
    }
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Activity activity = loaderActivity;
        // A null activity fails here with NullPointerException when the button is clicked, not
        // when the listener is built.
        Objects.requireNonNull(activity);
        Intent intent = new Intent(activity, LoaderActivity.class);
        // Together the two flags drop every activity in the existing task, so the restarted loader
        // becomes the only screen left.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
