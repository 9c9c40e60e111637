/*
 * Drives the home screen, its menu, the video screen and the web page screen through Robolectric.
 * Instead of launching real activities, it reads the intents each action starts. Each test builds
 * a fresh MainActivity with setup(), and Robolectric resets preferences between tests, so a stored
 * personal website id stays within its own test. Screens are expected to pass their data in
 * extras: the video path under the VIDEO_PATH key and page addresses under "url". The click and
 * assertOpensPage helpers are shared, and MessagingTest imports assertOpensPage.
 */
package com.talravo.www.newimageinternational;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Clicks the view and returns the next intent the shadow recorded, or null if the click
     * started nothing. A wrong id makes findViewById return null and the click throw.
     */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Every web link is expected to go through WebViewActivity, with its address in the "url"
     * extra.
     */
    static void assertOpensPage(Intent intent, String url) {
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
    }

    @Test
    public void tilesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent video = click(activity, R.id.nzInnovation);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The extra holds the full path, built from the resource directory and the platform
        // separator, not a bare file name.
        assertEquals(activity.getResourceDirectory() + File.separator + "innovation.mp4", video.getStringExtra("com.talravo.www.VIDEO_PATH"));
        assertEquals(ProductInfoActivity.class.getName(), click(activity, R.id.enjoyTheProducts).getComponent().getClassName());
        assertEquals(ToolsActivity.class.getName(), click(activity, R.id.tools).getComponent().getClassName());
        // With no region stored, RegionHelper reads "EN", and all five tile containers must be
        // visible.
        for (int id : new int[] {R.id.relative_nzInnovation, R.id.relative_powerOfColostrum, R.id.relative_shareTheStory, R.id.relative_enjoyTheProducts, R.id.relative_tools}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void menuOpensPagesAndThePersonalWebsiteNeedsAnId() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_privacyPolicy));
        assertOpensPage(shadowOf(activity).getNextStartedActivity(), activity.getString(R.string.privacyPolicyUrl));
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With no personal website id stored, this choice starts nothing and shows a dialog
        // instead.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_personalWebsite));
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.mustSetPersonalWebsiteID), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The dialog's positive button is labelled with the proceed string.
        assertEquals(activity.getString(R.string.proceed), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // commit() writes synchronously, so the next menu choice already sees the id. The page
        // address is the base URL string with the id appended.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("pers_web_id_pref", "jane42").commit();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_personalWebsite));
        assertOpensPage(shadowOf(activity).getNextStartedActivity(), activity.getString(R.string.personalWebsiteUrl) + "jane42");
    }

    @Test
    public void videoPlaysOpensItsLinksAndKeepsPlayingWhenRecreated() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The intent that the home tile started is fed straight into the VideoActivity under test,
        // so the screen reads exactly the extras the tile set.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class, click(main, R.id.powerOfColostrum)).setup();
        VideoActivity activity = controller.get();
        // The video screen takes its title from the tile's string and keeps its action bar visible
        // in portrait.
        assertEquals(main.getString(R.string.powerOfColostrum), activity.getTitle().toString());
        assertTrue(activity.getActionBar().isShowing());

        // The first link sits inside a container that is itself the first child of videoLinks,
        // hence the two getChildAt(0) calls.
        ViewGroup links = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.videoLinks)).getChildAt(0);
        TextView link = (TextView) links.getChildAt(0);
        assertEquals(main.getString(R.string.talraVo), link.getText().toString());
        link.performClick();
        assertOpensPage(shadowOf(activity).getNextStartedActivity(), main.getString(R.string.talraVoUrl));

        activity.findViewById(R.id.play).performClick();
        assertEquals(View.VISIBLE, activity.videoView.getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.play).getVisibility());
        assertEquals(ShadowVideoView.START, shadowOf(activity.videoView).getCurrentVideoState());
        assertEquals("file://" + activity.videoPath, shadowOf(activity.videoView).getVideoPath());

        // recreate() runs a full destroy and create cycle. The new instance's video view must be
        // playing again without another press of play.
        VideoView recreated = controller.recreate().get().videoView;
        assertEquals(ShadowVideoView.START, shadowOf(recreated).getCurrentVideoState());
    }

    @Test
    @Config(qualifiers = "land")
    public void videoInLandscapeIsFullScreenWithoutLinks() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, click(main, R.id.shareTheStory)).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.videoLinks)).getChildCount());
    }

    @Test
    public void webPageLoadsItsUrl() {
        // The activity is started directly with its own intent rather than through a click, so
        // only the url extra is set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", "https://portal.example/page");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://portal.example/page", shadowOf(webView).getLastLoadedUrl());
        // A WebViewClient must be set on the view, not left at the default of none.
        assertNotNull(shadowOf(webView).getWebViewClient());
    }
}
