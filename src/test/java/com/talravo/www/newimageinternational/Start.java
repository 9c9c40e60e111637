/*
 * Gets the package's launch intent from the package manager, builds that activity, idles the main
 * looper, and then builds whatever the application shadow reports as started next, until no start
 * is left. For the last activity it prints the class name and title, followed by a depth-first
 * walk that prints the texts of shown, non-empty TextViews and each Spinner's items with the
 * selected one marked.
 */
package com.talravo.www.newimageinternational;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app as a launcher does, under Robolectric (its host here): follows each activity
 * that the shown one starts, then prints the one it ends on with its visible texts.
 * Run: mvn test -Dtest=Start -Dblob.store.dir=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Runs AsyncTasks inline, so a loader's work has ended and its next start is recorded
        // before the loop asks for it.
        ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
        String name = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(name);
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Read from the application's shadow, so starts made from any of its contexts count;
            // each intent is taken off the queue once.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        System.out.println("Shown: " + activity.getClass().getSimpleName() + " \"" + activity.getTitle() + "\"");
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not VISIBLE, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof Spinner) {
            Spinner spinner = (Spinner) view;
            for (int i = 0; i < spinner.getCount(); i++) {
                System.out.println("  " + (i == spinner.getSelectedItemPosition() ? "[x] " : "[ ] ") + spinner.getItemAtPosition(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
