/*
 * Shows a notification's heading, text and optional link button, all read from the current
 * intent's extras. onResume rebuilds the screen each time. onNewIntent swaps in the incoming
 * intent and calls onResume, so a later notification refreshes the activity instance that is
 * already open.
 */
package com.talravo.www.newimageinternational;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.region.BaseActivity;

public class ShowMessageActivity extends BaseActivity
{
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_show_message);
    }

    @Override
    public void onNewIntent(final Intent intent)
    {
        Log.d("NOTIF_SHOW_MESSAGE", "OnResume: newIntent");
        // Without setIntent, getIntent() in onResume would still return the first intent and show
        // the old message.
        setIntent(intent);
        // The framework also calls onResume after a new intent arrives, so the views are filled
        // twice with the same extras.
        onResume();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Extras are read without a null check, so the starting intent must carry them.
        Bundle extras = getIntent().getExtras();
        int notificationId = extras.getInt("notificationID", MyFirebaseMessagingService.DEFAULT_NOTIFICATION_ID);
        String messageText = extras.getString("messageText");
        String urlText = extras.getString("urlText", "");
        final String url = extras.getString("url", "");

        String heading = getString(R.string.thought);
        // Notification id 2 selects the business heading and id 1 the health heading. Any other
        // id, including the default, keeps the generic heading.
        if (notificationId == 2)
        {
            heading = getString(R.string.todaysbusinessthought);
        }
        else if (notificationId == 1)
        {
            heading = getString(R.string.todayshealththought);
        }

        TextView textHeading = (TextView) findViewById(R.id.textHeading);
        textHeading.setText(heading);

        Log.d("NOTIF_SHOW_MESSAGE", "OnResume: NotifID: " + notificationId + "head: " + heading + "msg: " + messageText);

        TextView textMessage = (TextView) findViewById(R.id.textMessage);
        textMessage.setText(messageText);

        // When the url extra is empty or missing, the button's visibility and listener are left as
        // they were.
        if (!TextUtils.isEmpty(url))
        {
            Button btnNotificationUrl = (Button) findViewById(R.id.btnNotificationUrl);
            // An empty or missing urlText falls back to the "learn more" label.
            btnNotificationUrl.setText(TextUtils.isEmpty(urlText) ? getString(R.string.learnMore) : urlText);
            btnNotificationUrl.setVisibility(View.VISIBLE);
            btnNotificationUrl.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(ShowMessageActivity.this, WebViewActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            });
        }
    }
}
