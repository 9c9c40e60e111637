/*
 * Builds the home screen. It records in private preferences that the app has run and loads the
 * region config. For each of five menu entries, it either shows the row with a click listener or
 * removes the row from layout. Three entries open VideoActivity with a video file path under the
 * resource directory, a title resource id and a two-item link list; the other two open
 * ProductInfoActivity and ToolsActivity with no extras. The config is read once per onCreate, so a
 * change in region shows only after the activity is recreated.
 */
package com.talravo.www.newimageinternational;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import app.region.AppConfig;
import app.region.BaseActivity;
import app.region.RegionHelper;

import java.io.File;
import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    /**
     * The extras are keyed by fixed strings, and VideoActivity must read them under the same
     * names. The path is the resource directory joined to innovation.mp4 with the platform
     * separator, for example dir/innovation.mp4.
     */
    public void clickNZInnovation(View v) {
        Intent i = new Intent(MainActivity.this, VideoActivity.class);
        i.putExtra("com.talravo.www.VIDEO_PATH", getResourceDirectory() + File.separator + "innovation.mp4");
        // The title goes in as the int resource id, not as text, so the receiver has to read this
        // extra as an int and resolve the string itself.
        i.putExtra("com.talravo.www.VIDEO_TITLE", R.string.nzInnovation);
        // two initial website links
        ArrayList<String> linkList = new ArrayList<>();
        linkList.add(getString(R.string.talraVoUrl));
        linkList.add(getString(R.string.talraVo));
        i.putStringArrayListExtra("com.talravo.www.LINK_LIST", linkList);
        startActivity(i);
    }

    /**
     * This has the same shape as clickNZInnovation and differs only in the video file name and the
     * title resource id.
     */
    public void clickPowerOfColostrum(View v) {
        Intent i = new Intent(MainActivity.this, VideoActivity.class);
        i.putExtra("com.talravo.www.VIDEO_PATH", getResourceDirectory() + File.separator + "colostrum.mp4");
        i.putExtra("com.talravo.www.VIDEO_TITLE", R.string.powerOfColostrum);
        // two initial website links
        ArrayList<String> linkList = new ArrayList<>();
        linkList.add(getString(R.string.talraVoUrl));
        linkList.add(getString(R.string.talraVo));
        i.putStringArrayListExtra("com.talravo.www.LINK_LIST", linkList);
        startActivity(i);
    }

    public void clickShareTheStory(View v) {
        Intent i = new Intent(MainActivity.this, VideoActivity.class);
        i.putExtra("com.talravo.www.VIDEO_PATH", getResourceDirectory() + File.separator + "sharestory.mp4");
        i.putExtra("com.talravo.www.VIDEO_TITLE", R.string.shareTheStory);
        // two initial website links
        ArrayList<String> linkList = new ArrayList<>();
        linkList.add(getString(R.string.talraVoUrl));
        linkList.add(getString(R.string.talraVo));
        i.putStringArrayListExtra("com.talravo.www.LINK_LIST", linkList);
        startActivity(i);

    }

    public void clickEnjoyTheProducts(View v) {
        startActivity(new Intent(MainActivity.this, ProductInfoActivity.class));
    }

    public void clickTools(View v) {
        startActivity(new Intent(MainActivity.this, ToolsActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The flag is written on every onCreate, not just the first, so after any launch it is
        // false. commit writes synchronously, and its boolean result is ignored.
        SharedPreferences settings = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        settings.edit().putBoolean("run_first_time", false).commit();  // yes app has run before

        AppConfig config;
        // The region config decides which of the five rows exist. Each block below sets visibility
        // first and attaches a listener only when the entry is enabled, so a hidden row never gets
        // one.
        config = RegionHelper.createRegionConfig(getApplicationContext());

        setRelativeLayoutVisibility(config.isNzInnovationEnabled(), R.id.relative_nzInnovation);
        if (config.isNzInnovationEnabled())
        {
            findViewById(R.id.nzInnovation).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickNZInnovation(view);
                }
            });

        }
        setRelativeLayoutVisibility(config.isPowerOfColostrumEnabled(), R.id.relative_powerOfColostrum);
        if (config.isPowerOfColostrumEnabled())
        {
            findViewById(R.id.powerOfColostrum).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickPowerOfColostrum(view);
                }
            });
        }
        setRelativeLayoutVisibility(config.isShareTheStoryEnabled(), R.id.relative_shareTheStory);
        if (config.isShareTheStoryEnabled())
        {
            findViewById(R.id.shareTheStory).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickShareTheStory(view);
                }
            });
        }
        setRelativeLayoutVisibility(config.isEnjoyTheProductsEnabled(), R.id.relative_enjoyTheProducts);
        if (config.isEnjoyTheProductsEnabled())
        {
            findViewById(R.id.enjoyTheProducts).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickEnjoyTheProducts(view);
                }
            });
        }
        setRelativeLayoutVisibility(config.isToolsEnabled(), R.id.relative_tools);
        if (config.isToolsEnabled())
        {
            findViewById(R.id.tools).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickTools(view);
                }
            });
        }

    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * True maps to VISIBLE and false to GONE, so hidden rows also give up their space. The Boolean
     * is unboxed, so null throws, and the id must name a RelativeLayout in the current content
     * view or the cast or call fails.
     */
    public final void setRelativeLayoutVisibility(Boolean visibility, int id)
    {
        ((RelativeLayout) findViewById(id)).setVisibility(visibility ? View.VISIBLE : View.GONE);
    }
}
