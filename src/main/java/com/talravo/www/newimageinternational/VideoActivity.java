/*
 * Plays a local video whose path arrives in the intent, behind a play button. In landscape the
 * window goes fullscreen before the layout is set. In portrait, link buttons are built from a list
 * of URL and title pairs. onSaveInstanceState stores the playback position and playing flag, and
 * onCreate uses them to seek and resume after recreation.
 */
package com.talravo.www.newimageinternational;

import a.b.h.a.a_2;
import a.b.h.a.u;

import android.app.ActionBar;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import app.region.BaseActivity;
import app.region.LinkButton;

import java.util.ArrayList;

public class VideoActivity extends BaseActivity
{
    /**
     * Both are set in onCreate. clickPlay, showVideo and onSaveInstanceState all use videoView.
     */
    public VideoView videoView;
    public String videoPath;

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        String orientation;
        boolean isLandscape;

        if (getApplicationContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            orientation = "landscape";
            isLandscape = true;
        }
        else
        {
            orientation = "portrait";
            isLandscape = false;
        }

        Log.d("VideoActivity", "OnCreate orientation:" + orientation);

        // requestWindowFeature must run before setContentView, which is why the fullscreen setup
        // comes first.
        if (isLandscape)
        {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setFlags(flag, flag);
            a_2 actionBar = n();
            if (actionBar != null)
            {
                actionBar.c();
                ((u)actionBar).g(0, ActionBar.DISPLAY_SHOW_TITLE);
            }
            else if (n() != null)
            {
                n().d(true);
            }
        }

        setContentView(R.layout.activity_video);

        // Link buttons are built only in portrait; in landscape the links container is left empty.
        if (!isLandscape)
        {
            Bundle extras = getIntent().getExtras();
            // For example, ["u1", "Title1", "u2", "Title2"] produces two buttons, titled Title1
            // and Title2, that open u1 and u2.
            final ArrayList<String> linkList = extras.getStringArrayList("com.talravo.www.LINK_LIST");

            if ((linkList != null) && (!linkList.isEmpty()))
            {
                LinearLayout links = (LinearLayout) findViewById(R.id.videoLinks);
                if (links != null)
                {
                    LinearLayout containerLayout = new LinearLayout(this);
                    containerLayout.setOrientation(LinearLayout.VERTICAL);

                    // the list holds url and title pairs
                    for (int i = 0; i < linkList.size(); i += 2)
                    {
                        LinkButton linkButton;

                        // The list alternates url and title, so it must have even length; an odd
                        // length makes get(i + 1) throw.
                        String linkUrl = linkList.get(i);
                        String linkTitle = linkList.get(i + 1);

                        linkButton = new LinkButton(this, linkUrl, linkTitle);
                        linkButton.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                onLinkClick(view);
                            }
                        });
                        linkButton.setGravity(Gravity.CENTER);
                        containerLayout.addView(linkButton);
                    }
                    links.addView(containerLayout);
                }
                else
                {
                    Log.d("VideoActivity", "videoLinks NULL");
                }
            }
        }
        videoPath = getIntent().getExtras().getString("com.talravo.www.VIDEO_PATH");

        Bundle extras = getIntent().getExtras();
        // VIDEO_TITLE holds a string resource id, not text.
        setTitle(extras.getInt("com.talravo.www.VIDEO_TITLE"));

        Button play = (Button) findViewById(R.id.play);
        play.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clickPlay(view);
            }
        });

        videoView = (VideoView) findViewById(R.id.videoView1);

        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);

        videoView.setKeepScreenOn(true);
        videoView.setVideoPath("file://" + videoPath);

        // A saved position above 0 is restored and the video is revealed. Playback restarts only
        // if the "play" flag was saved.
        if (savedInstanceState != null)
        {
            int position = savedInstanceState.getInt("pos");
            if (position > 0)
            {
                videoView.seekTo(position);
                showVideo();
            }

            boolean playing = savedInstanceState.getBoolean("play");
            if (playing)
            {
                videoView.start();
            }
        }
    }

    /**
     * INVISIBLE hides the links but keeps their space in the layout.
     */
    public void clickPlay(View view)
    {
        showVideo();
        videoView.start();
        findViewById(R.id.videoLinks).setVisibility(View.INVISIBLE);
        videoView.requestFocus();
    }

    public void onLinkClick(View view)
    {
        // The cast holds because onLinkClick is attached only to LinkButton instances.
        LinkButton linkButton = (LinkButton) view;
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", linkButton.getUrl());
        startActivity(intent);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        // "play" is written only while playing. A missing key reads as false on restore, so a
        // paused video stays paused.
        if (videoView.isPlaying())
        {
            savedInstanceState.putBoolean("play", true);
        }
        int position = videoView.getCurrentPosition();
        // The position is always saved, but onCreate seeks only when it is greater than 0.
        savedInstanceState.putInt("pos", position);
    }

    public void showVideo()
    {
        Button play = (Button) findViewById(R.id.play);

        // The transparent background lets the video frames show through; the play button is hidden
        // so it no longer covers them.
        videoView.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
        videoView.setVisibility(View.VISIBLE);

        play.setVisibility(View.INVISIBLE);
    }
}
