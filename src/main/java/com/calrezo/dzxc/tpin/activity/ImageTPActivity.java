/*
 * Casts the picked pictures one at a time. Each step decodes the file once and gives the same
 * bitmap to the phone's preview and to the presentation's ImageView, so both show the same
 * picture. index holds the shown picture, and only show changes it.
 */
package com.calrezo.dzxc.tpin.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.entity.MediaModel;

import java.util.ArrayList;

/**
 * Casts the picked pictures (extra MODEL_LIST), one at a time, to the connected display.
 */
public class ImageTPActivity extends CastActivity {
    private ArrayList<MediaModel> models;
    private ImageView screen;
    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_tp;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void init() {
        initTopBar("图片投屏");
        models = (ArrayList<MediaModel>) getIntent().getSerializableExtra("MODEL_LIST");
        screen = cast(ImageView::new);
        // Without a display, or with no pictures, the buttons stay unbound, so show is not reached
        // with a null list.
        if (screen == null || models == null || models.isEmpty()) {
            return;
        }
        findViewById(R.id.btn_prev).setOnClickListener(v -> show(index - 1));
        findViewById(R.id.btn_next).setOnClickListener(v -> show(index + 1));
        show(0);
    }

    private void show(int i) {
        // Steps past either end are ignored, so paging stops at the first and last picture.
        if (i < 0 || i >= models.size()) {
            return;
        }
        index = i;
        Bitmap bitmap = BitmapFactory.decodeFile(models.get(i).path);
        ((ImageView) findViewById(R.id.iv_preview)).setImageBitmap(bitmap);
        screen.setImageBitmap(bitmap);
        ((TextView) findViewById(R.id.tv_index)).setText((i + 1) + "/" + models.size());
    }
}
