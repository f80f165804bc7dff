/*
 * Plays one video in a VideoView with the standard MediaController. launch packs the name and the
 * url into the intent. init titles the bar with the name, or with 播放 when the name is null or
 * empty, and hands the url to setVideoPath, which takes both file paths and URLs.
 */
package com.calrezo.dzxc.tpin.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.base.BaseActivity;

/**
 * Plays a video from a URL or a file path, with its name as title.
 */
public class SimplePlayer extends BaseActivity {
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_URL = "url";

    public static void launch(Context context, String name, String url) {
        context.startActivity(new Intent(context, SimplePlayer.class)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_URL, url));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void init() {
        String name = getIntent().getStringExtra(EXTRA_NAME);
        initTopBar(TextUtils.isEmpty(name) ? "播放" : name);
        VideoView video = findViewById(R.id.video_view);
        video.setMediaController(new MediaController(this));
        video.setVideoPath(getIntent().getStringExtra(EXTRA_URL));
        // Calling start before the video is prepared works: VideoView begins playback once the
        // source is ready.
        video.start();
    }
}
