/*
 * Saves the storage choice made in a spinner as the store_locally flag in the app's default
 * SharedPreferences.
 */
package app.region;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;

import com.talravo.www.newimageinternational.InitialSettingsActivity;

public class StorageChoiceListener implements AdapterView.OnItemSelectedListener {
    public final InitialSettingsActivity settingsActivity;
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this.settingsActivity.getApplicationContext());
        // Position 0 stores true and position 1 stores false. Any other position writes nothing
        // and keeps the old value, so the storage array must keep the local option first.
        if (position == 0) {
            // commit writes synchronously on the calling thread, so the flag is saved before the
            // handler returns.
            sp.edit().putBoolean("store_locally", true).commit();
        } else if (position == 1) {
            sp.edit().putBoolean("store_locally", false).commit();
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
    public StorageChoiceListener(InitialSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }

}
