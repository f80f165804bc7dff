/*
 * Plays local audio on the phone while the connected display shows the name of the track. The
 * presentation is made first. Without a connected display, cast has already closed the screen and
 * the list is not built. Each tap releases the previous MediaPlayer before making a new one, so
 * one player at most is alive, and onDestroy releases it before the base class dismisses the
 * presentation.
 */
package com.calrezo.dzxc.tpin.activity;

import android.media.MediaPlayer;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.entity.FileBean;
import com.calrezo.dzxc.tpin.util.FileRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's audio files; a tap plays one and shows its name on the connected display.
 */
public class AudioTPActivity extends CastActivity {
    private List<FileBean> files;
    private TextView screen;
    private MediaPlayer player;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_tp;
    }

    @Override
    protected void init() {
        initTopBar("音频投屏");
        screen = cast(TextView::new);
        if (screen == null) {
            return;
        }
        screen.setTextSize(32);
        files = FileRepository.getInstance(this).queryFilesByType(FileRepository.TYPE_AUDIO);
        List<String> names = new ArrayList<>();
        for (FileBean file : files) {
            names.add(file.name);
        }
        ListView list = findViewById(R.id.list_audio);
        list.setEmptyView(findViewById(R.id.tv_empty));
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // files and names share positions, so the tapped row's position picks its FileBean.
        list.setOnItemClickListener((parent, view, position, id) -> play(files.get(position)));
    }

    private void play(FileBean file) {
        release();
        player = new MediaPlayer();
        try {
            player.setDataSource(file.path);
            // prepare is synchronous: it returns once the file is ready to play, or it throws.
            player.prepare();
            player.start();
            screen.setText("正在播放：" + file.name);
        } catch (IOException | RuntimeException e) {
            release();
            screen.setText("");
            ToastUtils.showShort("无法播放该文件");
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, which dismisses the presentation that holds the text
        // view.
        release();
        super.onDestroy();
    }
}
