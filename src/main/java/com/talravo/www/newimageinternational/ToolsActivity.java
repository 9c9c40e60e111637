/*
 * Shows four tool entries. Three open WebViewActivity with a URL from string resources, and one
 * opens BusinessCentreActivity. On API 16 and above in landscape, a separate layout replaces the
 * default one before the click listeners are attached.
 */
package com.talravo.www.newimageinternational;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.region.BaseActivity;

public class ToolsActivity extends BaseActivity
{
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This layout is set again or replaced by the orientation check below.
        setContentView(R.layout.activity_tools);

        String orientation;
        boolean isLandscape;

        if (this.getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            orientation = "landscape";
            isLandscape = true;
        }
        else
        {
            orientation = "portrait";
            isLandscape = false;
        }

        Log.d("MainActivity", "OnCreate orientation:" + orientation);

        // Below API 16, the portrait layout is used even in landscape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && isLandscape)
        {
            setContentView(R.layout.activity_tools_land);
        }
        else
        {
            setContentView(R.layout.activity_tools);
        }

        n().d(true);

        // Both layouts must contain views with these four ids, because each findViewById result is
        // used without a null check.
        findViewById(R.id.ourTools).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clickOurTools(view);
            }
        });

        findViewById(R.id.businessCentre).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clickBusinessCentre(view);
            }
        });

        findViewById(R.id.onlineSignUp).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clickOnlineSignUp(view);
            }
        });

        findViewById(R.id.contactUs).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clickContactUs(view);
            }
        });

        setTitle(R.string.tools);
    }

    /**
     * The business centre, contact and sign-up entries differ only in which URL string resource is
     * passed as the "url" extra.
     */
    public void clickBusinessCentre(View view)
    {
        Intent intent;

        intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", getResources().getString(R.string.businessCentreShoppingUrl));
        startActivity(intent);
    }

    public void clickContactUs(View view)
    {
        Intent intent;

        intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", getResources().getString(R.string.contactUsUrl));
        startActivity(intent);
    }

    public void clickOnlineSignUp(View view)
    {
        Intent intent;

        intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", getResources().getString(R.string.businessCentreSignUpUrl));
        startActivity(intent);
    }

    public void clickOurTools(View view)
    {
        Intent intent;

        intent = new Intent(this, BusinessCentreActivity.class);
        startActivity(intent);
    }
}
