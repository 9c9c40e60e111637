/*
 * Lets the user pick a language and region, choose two notification topics, enter a personal
 * website id and move stored resource files to external storage. onCreate fills the radio group,
 * check boxes and id field from RegionHelper and AppPreferences, and wires the Save and move
 * buttons. clickSave reads the same views back and writes them to the default SharedPreferences
 * with commit(). A changed language or region is stored only after the user confirms in a dialog,
 * whose proceed handler then starts ResetTokenSettingsTask. Topic and website values are saved in
 * the same call whether or not that dialog is answered.
 */
package com.talravo.www.newimageinternational;

import a.b.h.a.g;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertController;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.region.AppConfig;
import app.region.AppPreferences;
import app.region.BaseActivity;
import app.region.ResetTokenSettingsTask;
import app.region.RegionHelper;
import app.region.TopicSubscriber;

import java.io.File;
import java.util.Locale;

public class SettingsActivity extends BaseActivity
{
    /**
     * Shown by clickSave before the confirmation dialog and dismissed by that dialog's cancel
     * listener. It is a field so the anonymous listener can reach it after clickSave has returned.
     */
    public ProgressDialog progressDialog;

    /**
     * Maps the checked radio button to a language code, a region code and the string stored under
     * "lang_reg_pref". It compares the two codes with the current app locale, asks for
     * confirmation on a mismatch, then saves topic subscriptions and the personal website id.
     */
    public void clickSave(View view)
    {
        // Set to true only when the selection already matches the current locale. Only in that
        // case does the activity finish at the end.
        boolean regionChanged = false;
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Locale currentLocale = RegionHelper.getAppLocale(getApplicationContext());

        // Branches that set only a region (EN-MY, EN-ZA, EN-PH, EN-AU and plain EN) keep this
        // default. For example, rb_lang_en_my gives language "EN", region "MY" and the stored
        // value "EN-MY".
        String tempLanguageCode = "EN";
        String tempRegionCode;
        // value stored in "lang_reg_pref" once the change is confirmed
        String prefValue;

        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_languages);

        if (radioGroup.getCheckedRadioButtonId() != View.NO_ID)
        {
            if (radioGroup.getCheckedRadioButtonId() == R.id.rb_lang_vi)
            {
                tempLanguageCode = "VI";
                tempRegionCode = "";
                prefValue = tempLanguageCode;
            }
            else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_lang_zh)
            {
                tempLanguageCode = "ZH";
                tempRegionCode = "";
                prefValue = tempLanguageCode;
            }
            else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_lang_en_my)
            {
                tempRegionCode = "MY";
                prefValue = "EN-MY";
            }
            else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_lang_en_id)
            {
                // The lowercase "en" compares the same as "EN", because both sides are lowercased
                // before the locale check.
                tempLanguageCode = "en";
                tempRegionCode = "ID";
                prefValue = "EN-ID";
            }
            else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_lang_in)
            {
                // The "IN" language code pairs with region "ID", so the stored value is "IN-ID".
                tempLanguageCode = "IN";
                tempRegionCode = "ID";
                prefValue = "IN-ID";
            }
            else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_lang_en_za)
            {
                tempRegionCode = "ZA";
                prefValue = "EN-ZA";
            }
            else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_lang_en_ph)
            {
                tempRegionCode = "PH";
                prefValue = "EN-PH";
            }
            else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_lang_en_au) {
                tempRegionCode = "AU";
                prefValue = "EN-AU";
            }
            else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_lang_en)
            {
                tempRegionCode = "";
                prefValue = tempLanguageCode;
            }
            else
            {
                // An unrecognised checked id gives empty codes. An empty code matches the locale
                // only if the locale's language and country are both empty.
                tempLanguageCode = "";
                tempRegionCode = "";
                prefValue = "";
            }
        }
        else
        {
            // With nothing checked, the preference is cleared at once, without the confirmation
            // dialog that other changes go through.
            sharedPrefs.edit().putString("lang_reg_pref", "").commit();
            tempLanguageCode = "";
            tempRegionCode = "";
            prefValue = "";
        }


        // ask for confirmation when the selected language or region differs from the current locale
        if (!currentLocale.getLanguage().toLowerCase().equals(tempLanguageCode.toLowerCase()) ||
            !currentLocale.getCountry().toLowerCase().equals(tempRegionCode.toLowerCase()))
        {
            // Reached on any mismatch. For example, locale en_AU with rb_lang_en checked compares
            // "en" with "en" but "au" with "", so the dialog is shown. The progress dialog has an
            // empty title and message, and its content is replaced by a bare ProgressBar.
            progressDialog = ProgressDialog.show(this, "", "", true);
            progressDialog.setContentView(new ProgressBar(this));


            g.a_2 builder = new g.a_2(this);
            builder.a_5.k = false;
            builder.a_5.d = getString(R.string.confirmLanguageChangeTitle);
            builder.a_5.f = getString(R.string.confirmLanguageChangeText);
            // The proceed handler stores prefValue, which was fixed by the branch above and
            // captured by the listener, and only then starts ResetTokenSettingsTask.
            builder.b(getString(R.string.proceed),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(final DialogInterface dialogInterface, final int i)
                    {

                        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

                        // Depending on the radio button used we store a string indicating the region
                        sharedPrefs.edit().putString("lang_reg_pref", prefValue).commit();

                        // commit() writes synchronously, so the new region value is stored before
                        // the token reset starts.
                        new ResetTokenSettingsTask(SettingsActivity.this).execute();
                    }
                });
            builder.a_5.i = getString(R.string.cancel);
            // Cancelling stores nothing, so "lang_reg_pref" keeps its previous value. The only
            // exception is the no-selection branch, which has already cleared it.
            builder.a_5.j = new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(final DialogInterface dialog, final int which)
                {
                   if (progressDialog != null) progressDialog.dismiss();
                    dialog.dismiss();
                }
            };
            // show() returns without waiting for an answer. The topic and website code below
            // therefore runs while the dialog is still open, whichever button the user later
            // presses.
            builder.a().show();

        }
        else
        {
            regionChanged = true;
        }

        // The topic names come from this config object, but the hasNotifications and
        // hasPersonalWebsite checks below each build a fresh region config.
        TopicSubscriber topicSubscriber = new TopicSubscriber();
        AppConfig config = RegionHelper.createRegionConfig(getApplicationContext());

        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Each check box state is stored under "sub_Business" or "sub_Health", and the matching
        // topic is subscribed or unsubscribed. Both steps run on every save, even if the box was
        // not changed.
        if (RegionHelper.createRegionConfig(getApplicationContext()).hasNotifications())
        {
            // Business

            boolean subscribedBusiness;
            CheckBox chkBusiness = (CheckBox) findViewById(R.id.chkBusiness);
            subscribedBusiness = chkBusiness.isChecked();
            if (subscribedBusiness)
            {
                sharedPrefs.edit().putBoolean("sub_Business", true).commit();
                topicSubscriber.subscribeToTopic(config.getBusinessTopic());
            }
            else
            {
                sharedPrefs.edit().putBoolean("sub_Business", false).commit();
                topicSubscriber.unsubscribeFromTopic(config.getBusinessTopic());
            }


            // Health

            boolean subscribedHealth;
            CheckBox chkHealth = (CheckBox) findViewById(R.id.chkHealth);
            subscribedHealth = chkHealth.isChecked();
            if (subscribedHealth)
            {
                sharedPrefs.edit().putBoolean("sub_Health", true).commit();
                topicSubscriber.subscribeToTopic(config.getHealthTopic());
            }
            else
            {
                sharedPrefs.edit().putBoolean("sub_Health", false).commit();
                topicSubscriber.unsubscribeFromTopic(config.getHealthTopic());
            }
        }


        // store the personal website id
        sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (RegionHelper.createRegionConfig(getApplicationContext()).hasPersonalWebsite())
        {
            // The text is stored as typed; an empty field stores an empty string.
            String persWebId = ((EditText) findViewById(R.id.txtPersonalWebsiteID)).getText().toString();
            sharedPrefs.edit().putString("pers_web_id_pref", persWebId).commit();
        }


        // On the confirmation path the activity stays open under the dialog instead of finishing.
        if (regionChanged) finish();

    }

    /**
     * getExternalFilesDirs, used below, needs API level 19.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void moveToSD(View v)
    {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        g.a_2 builder = new g.a_2(this);
        g alertDialog = builder.a();

        // This listener only dismisses the dialog. Both the success and failure branches below
        // reuse the same dialog.
        DialogInterface.OnClickListener ok = new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        };
        alertDialog.d.e(DialogInterface.BUTTON_NEUTRAL, "OK", ok, null, null);

        String msg;
        int n;
        try
        {
            // listFiles() returns null when the path is not a readable directory. The loop then
            // throws, and control goes to the failure branch.
            File[] files = getResourceDirectory().listFiles();
            n = 0;
            String fileName;
            while (n < files.length)
            {
                // Only regular files are moved; subdirectories are left in place.
                if (files[n].isFile())
                {
                    fileName = files[n].getName();
                    // The target is the second external files directory (index 1) plus the
                    // resource folder name. On a device that reports just one directory, indexing
                    // [1] throws and the failure branch runs.
                    moveFile(getResourceDirectory().getAbsolutePath() + "/",
                            fileName, getExternalFilesDirs("files")[1].getAbsolutePath() + "/" + getResourceFolderName() + "/");
                }
                n++;
            }

            View moveButton = findViewById(R.id.btnMoveToSD);
            // The button is hidden after a successful move so the same move is not offered again.
            moveButton.setVisibility(View.INVISIBLE);

            SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // false records that files are no longer stored locally. onCreate reads this flag to
            // decide whether to show the move button.
            defaultPreferences.edit().putBoolean("store_locally", false).commit();
            msg = getString(R.string.files_moved_success);
            AlertController alertController = alertDialog.d;
            alertController.f = msg;
            TextView msgView = alertController.F;
            if (msgView != null) {
                msgView.setText(msg);
            }
            alertDialog.setTitle(getString(R.string.success));
            alertDialog.show();
        }
        catch (Exception e)
        {
            // Any exception from listing or moving sets "store_locally" back to true, and the
            // failure message is shown under the oops title.
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putBoolean("store_locally", true).commit();

            msg = getString(R.string.files_moved_fail);
            AlertController alertController = alertDialog.d;
            alertController.f = msg;
            TextView msgView = alertController.F;
            if (msgView != null) {
                msgView.setText(msg);
            }
            alertDialog.setTitle(getString(R.string.oops));
            alertDialog.show();
        }
    }

    /**
     * Builds the settings screen from the region config and saved preferences. It shows only the
     * panels the region supports and preselects the current language and region.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        n().d(true);

        final AppConfig appConfig = RegionHelper.createRegionConfig(getApplicationContext());
        AppPreferences appPrefs = new AppPreferences(getApplicationContext());


        // The personal website panel is made visible only for regions that have one; otherwise it
        // keeps its layout visibility.
        if (appConfig.hasPersonalWebsite())
        {
            LinearLayout panel = (LinearLayout) findViewById(R.id.personalWebsitePanel);
            panel.setVisibility(View.VISIBLE);
            EditText persWebId = (EditText) findViewById(R.id.txtPersonalWebsiteID);
            persWebId.setText(appPrefs.getPersonalWebsiteId());
        }

        // Without notifications, both the panel and the recent-message links are hidden. The check
        // boxes are still filled in below, but clickSave skips them.
        if (!appConfig.hasNotifications())
        {
            LinearLayout notificationsPanel = (LinearLayout) findViewById(R.id.notificationsPanel);
            notificationsPanel.setVisibility(View.GONE);

            RelativeLayout relRecentMessageLinks = (RelativeLayout) findViewById(R.id.relRecentMessageLinks);
            relRecentMessageLinks.setVisibility(View.GONE);
        }
        else
        {
            // The two buttons open WebViewActivity with the region's primary or secondary URL
            // passed as the "url" extra.
            Button b = (Button) findViewById(R.id.btnSeeBusiness);
            b.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Activity activity = SettingsActivity.this;
                    String url = appConfig.getPrimaryUrl();
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", url);
                    activity.startActivity(intent);
                }
            });

            b = (Button) findViewById(R.id.btnSeeHealth);
            b.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Activity activity = SettingsActivity.this;
                    String url = appConfig.getSecondaryUrl();
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("url", url);
                    activity.startActivity(intent);
                }
            });
        }

        // The first matching test wins, so Philippines English is checked before Malaysia English,
        // and plain English is the fallback. Because a button is always checked here, clickSave's
        // nothing-checked branch is normally not reached.
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rg_languages);
        if (RegionHelper.isVietnamese(getApplicationContext()))
        {
            radioGroup.check(R.id.rb_lang_vi);
        }
        else if (RegionHelper.isChinese(getApplicationContext()))
        {
            radioGroup.check(R.id.rb_lang_zh);
        }
        else if (RegionHelper.isPhilippinesEnglish(getApplicationContext()))
        {
            radioGroup.check(R.id.rb_lang_en_ph);
        }
        else if (RegionHelper.isMalaysiaEnglish(getApplicationContext()))
        {
            radioGroup.check(R.id.rb_lang_en_my);
        }
        else if (RegionHelper.isIndonesianLanguage(getApplicationContext()))
        {
            radioGroup.check(R.id.rb_lang_in);
        }
        else if (RegionHelper.isIndonesiaEnglish(getApplicationContext()))
        {
            radioGroup.check(R.id.rb_lang_en_id);
        }
        else if (RegionHelper.isSouthAfrica(getApplicationContext()))
        {
            radioGroup.check(R.id.rb_lang_en_za);
        }
        else if (RegionHelper.isAustralia(getApplicationContext()))
        {
            radioGroup.check(R.id.rb_lang_en_au);
        }
        else
        {
            radioGroup.check(R.id.rb_lang_en);
        }

        CheckBox chkBusiness = (CheckBox) findViewById(R.id.chkBusiness);
        chkBusiness.setChecked(appPrefs.isSubscribedBusiness());

        CheckBox chkHealth = (CheckBox) findViewById(R.id.chkHealth);
        chkHealth.setChecked(appPrefs.isSubscribedHealth());

        Button btnSave = (Button) findViewById(R.id.btnSave);
        btnSave.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clickSave(view);
            }
        });

        // The move button appears only when external storage is writable and files are still
        // stored locally. Any exception is swallowed, so the screen still opens with the button
        // left hidden.
        try
        {
            if (testExternalStorageWritable())
            {
                if (appPrefs.storesFilesLocally())
                {
                    Button b = (Button) findViewById(R.id.btnMoveToSD);
                    b.setVisibility(View.VISIBLE);
                    b.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View view)
                        {
                            moveToSD(view);
                        }
                    });
                }
            }
        }
        catch (Exception e) {}

        setTitle(R.string.action_settings);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The Up arrow behaves like the Back button.
            case android.R.id.home:onBackPressed();return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
