/*
 * Runs the first-run settings screen. The user picks a country and language, and also a storage
 * location when external storage is writable, then presses Save. clickSave turns the chosen
 * display name into a language-region key and writes it to the default shared preferences under
 * lang_reg_pref. It then starts ResetTokenLoaderTask. The spinner listeners from the region
 * package receive selections before Save is pressed.
 */
package com.talravo.www.newimageinternational;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import app.region.BaseActivity;
import app.region.LanguageSelectedListener;
import app.region.ResetTokenLoaderTask;
import app.region.StorageChoiceListener;

public class InitialSettingsActivity extends BaseActivity {

    public Spinner countrySpinner;
    public Spinner storageSpinner;

    @Override
    public void onCreate(Bundle savedInstance) {

        super.onCreate(savedInstance);

        setContentView(R.layout.activity_initial_settings);

        countrySpinner = (Spinner) findViewById(R.id.country_spinner);
        ArrayAdapter<CharSequence> countryAdapter = ArrayAdapter.createFromResource(this, R.array.countries_array, android.R.layout.simple_spinner_item);
        countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countrySpinner.setAdapter(countryAdapter);

        // Country selections are handed to a LanguageSelectedListener built with this activity.
        countrySpinner.setOnItemSelectedListener(new LanguageSelectedListener(this));

        // The storage chooser is shown and wired only when testExternalStorageWritable returns
        // true. Otherwise storageSpinner stays null.
        if (testExternalStorageWritable()) {
            showStorageChooser();
        }

        // hide toolbar
        n().c();

        // Capture button event
        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSave(v);
            }
        });

    }

    public void showStorageChooser() {
        findViewById(R.id.textViewChooseStorage).setVisibility(View.VISIBLE);
        findViewById(R.id.storage_spinner).setVisibility(View.VISIBLE);

        storageSpinner = (Spinner) findViewById(R.id.storage_spinner);
        // Storage options come from storage_array_en, and choices go to a StorageChoiceListener
        // built with this activity.
        ArrayAdapter<CharSequence> storageAdapter = ArrayAdapter.createFromResource(this, R.array.storage_array_en, android.R.layout.simple_spinner_item);
        storageAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        storageSpinner.setAdapter(storageAdapter);

        storageSpinner.setOnItemSelectedListener(new StorageChoiceListener(this));
    }

    /** Called when the user clicks the Save button */
    public void clickSave(View v) {

        // retrieve the selected item
        String selectedLocale = countrySpinner.getSelectedItem().toString();

        // disable the save button to prevent double clicking
        Button btnSave = (Button) findViewById(R.id.btnSave);
        // The button is not re-enabled in this method, so a second press cannot start a second
        // task from this screen.
        btnSave.setEnabled(false);

        // Maps the exact spinner text to a key: for example "Australia" gives "EN-AU" and "New
        // Zealand" gives "EN". Names must match the countries_array entries character for
        // character. Any name not listed leaves the key empty, and the empty key is still stored.
        String languageRegionKey = "";
        if (selectedLocale.equals("New Zealand")) {
            languageRegionKey = "EN";
        } else if (selectedLocale.equals("Australia")) {
            languageRegionKey = "EN-AU";
        } else if (selectedLocale.equals("Indonesia (English)")) {
            languageRegionKey = "EN-ID";
        } else if (selectedLocale.equals("Philippines (English)")) {
            languageRegionKey = "EN-PH";
        } else if (selectedLocale.equals("Indonesia (Bahasa)")) {
            languageRegionKey = "IN-ID";
        } else if (selectedLocale.equals("Malaysia (English)")) {
            languageRegionKey = "EN-MY";
        } else if (selectedLocale.equals("Malaysia (\u4e2d\u6587)")) {
            languageRegionKey = "ZH";
        } else if (selectedLocale.equals("South Africa")) {
            languageRegionKey = "EN-ZA";
        } else if (selectedLocale.equals("Vietnam (Ti\u1ebfng Vi\u1ec7t)")) {
            languageRegionKey = "VI";
        }

        // store the selected language region
        PreferenceManager
                .getDefaultSharedPreferences(getApplicationContext()).edit()
                .putString("lang_reg_pref", languageRegionKey).commit();

        // Started only after commit, which writes the preference synchronously, so the new value
        // is saved before the task begins.
        ResetTokenLoaderTask resetTokenLoaderTask = new ResetTokenLoaderTask(this);
        resetTokenLoaderTask.execute();

    }

}
