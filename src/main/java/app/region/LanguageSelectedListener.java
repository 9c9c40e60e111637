/*
 * Relabels the initial settings screen when a country entry is chosen. The selected label is read
 * as a string and matched against fixed entries. The welcome, country, data-warning,
 * storage-prompt and save texts are switched to that language's string resources. Each match also
 * rebuilds the storage spinner's adapter from that language's storage array, so the storage
 * options appear in the same language.
 */
package app.region;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.talravo.www.newimageinternational.InitialSettingsActivity;
import com.talravo.www.newimageinternational.R;

public class LanguageSelectedListener implements AdapterView.OnItemSelectedListener {
    public final InitialSettingsActivity settingsActivity;
    public LanguageSelectedListener(InitialSettingsActivity settingsActivity) {
        this.settingsActivity = settingsActivity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The label comes from the activity's countrySpinner, not from parent, so position only
        // lines up with the right entry when this listener is attached to that spinner. The match
        // is on the exact display text, so changing an entry's text stops its branch from running.
        String lang = this.settingsActivity.countrySpinner.getItemAtPosition(position).toString();
        TextView textViewWelcome = (TextView) this.settingsActivity.findViewById(R.id.textViewWelcome);
        TextView textViewChooseCountry = (TextView) this.settingsActivity.findViewById(R.id.textViewChooseCountry);
        TextView textViewWarningWiFi = (TextView) this.settingsActivity.findViewById(R.id.textViewWarningWiFi);
        TextView textViewChooseStorage = (TextView) this.settingsActivity.findViewById(R.id.textViewChooseStorage);
        Button btnSave = (Button) this.settingsActivity.findViewById(R.id.btnSave);
        // The storage spinner is looked up again on every selection and written back into the
        // activity's field, replacing whatever reference it held.
        this.settingsActivity.storageSpinner = (Spinner)this.settingsActivity.findViewById(R.id.storage_spinner);
        ArrayAdapter<CharSequence> adapter;
        // Five English-language entries share this branch: picking Indonesia (English) lands here
        // with the _en texts, while Indonesia (Bahasa) goes to the next branch. A label that
        // matches no branch leaves every text and the storage list unchanged.
        if (lang.equals("New Zealand") || lang.equals("South Africa")
                || lang.equals("Australia") || lang.equals("Indonesia (English)")
                || lang.equals("Philippines (English)")) {
            textViewWelcome.setText(R.string.welcome_en);
            textViewChooseCountry.setText(R.string.region_country_en);
            textViewWarningWiFi.setText(R.string.data_warning_en);
            btnSave.setText(R.string.save);
            textViewChooseStorage.setText(R.string.choose_storage_en);
            // The adapter is replaced, not updated, so the storage options are rebuilt from the
            // language's array on each selection, even when the language has not changed.
            adapter = ArrayAdapter.createFromResource(settingsActivity,
                    R.array.storage_array_en, android.R.layout.simple_spinner_item);
            this.settingsActivity.storageSpinner.setAdapter(adapter);
            // The drop-down layout is set after setAdapter; the adapter uses it when it next
            // builds drop-down rows.
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } else if (lang.equals("Indonesia (Bahasa)")) {
            textViewWelcome.setText(R.string.welcome_in);
            textViewChooseCountry.setText(R.string.region_country_in);
            textViewWarningWiFi.setText(R.string.data_warning_in);
            btnSave.setText(R.string.save_in);
            textViewChooseStorage.setText(R.string.choose_storage_in);

            adapter = ArrayAdapter.createFromResource(settingsActivity,
                    R.array.storage_array_in, android.R.layout.simple_spinner_item);
            this.settingsActivity.storageSpinner.setAdapter(adapter);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } else if (lang.equals("Malaysia (English)")) {
            textViewWelcome.setText(R.string.welcome_en);
            textViewChooseCountry.setText(R.string.region_country_en);
            textViewWarningWiFi.setText(R.string.data_warning_en);
            btnSave.setText(R.string.save);
            textViewChooseStorage.setText(R.string.choose_storage_en);

            adapter = ArrayAdapter.createFromResource(settingsActivity,
                    R.array.storage_array_en, android.R.layout.simple_spinner_item);
            this.settingsActivity.storageSpinner.setAdapter(adapter);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } else if (lang.equals("Malaysia (中文)")) {
            textViewWelcome.setText(R.string.welcome_zh);
            textViewChooseCountry.setText(R.string.region_country_zh);
            textViewWarningWiFi.setText(R.string.data_warning_zh);
            btnSave.setText(R.string.save_zh);
            textViewChooseStorage.setText(R.string.choose_storage_zh);

            adapter = ArrayAdapter.createFromResource(settingsActivity,
                    R.array.storage_array_zh, android.R.layout.simple_spinner_item);
            this.settingsActivity.storageSpinner.setAdapter(adapter);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        } else if (lang.equals("Vietnam (Tiếng Việt)")) {
            textViewWelcome.setText(R.string.welcome_vn);
            textViewChooseCountry.setText(R.string.region_country_vn);
            textViewWarningWiFi.setText(R.string.data_warning_vn);
            // This branch uses _vn names for the labels and save button but _vi names for the
            // storage prompt and array, so a rename has to touch both suffixes.
            btnSave.setText(R.string.save_vn);
            textViewChooseStorage.setText(R.string.choose_storage_vi);

            adapter = ArrayAdapter.createFromResource(settingsActivity,
                    R.array.storage_array_vi, android.R.layout.simple_spinner_item);
            this.settingsActivity.storageSpinner.setAdapter(adapter);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }
    }
    /**
     * No-op: when nothing is selected the texts and storage list keep their last state.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
