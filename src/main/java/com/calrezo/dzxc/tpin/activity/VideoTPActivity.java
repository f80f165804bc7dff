/*
 * Plays the first picked video on the connected display while the phone shows its file name and a
 * play and pause button. Only models.get(0) is used, even when more videos were picked. The button
 * reads the VideoView's state on each tap, so it works from whatever state playback is in.
 */
package com.calrezo.dzxc.tpin.activity;

import android.widget.Button;
import android.widget.TextView;
import android.widget.VideoView;

import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.entity.MediaModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Plays the picked video (extra MODEL_LIST) on the connected display; the button pauses and plays.
 */
public class VideoTPActivity extends CastActivity {
    private VideoView screen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_tp;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init() {
        initTopBar("视频投屏");
        ArrayList<MediaModel> models = (ArrayList<MediaModel>) getIntent().getSerializableExtra("MODEL_LIST");
        screen = cast(VideoView::new);
        // Returns before the button is bound when there is no display or nothing to play.
        if (screen == null || models == null || models.isEmpty()) {
            return;
        }
        String path = models.get(0).path;
        ((TextView) findViewById(R.id.tv_name)).setText(new File(path).getName());
        screen.setVideoPath(path);
        screen.start();
        Button play = findViewById(R.id.btn_play);
        play.setOnClickListener(v -> {
            // The label shows the next action: after pausing it reads 播放, and after starting it
            // reads 暂停.
            if (screen.isPlaying()) {
                screen.pause();
                play.setText("播放");
            } else {
                screen.start();
                play.setText("暂停");
            }
        });
    }
}
