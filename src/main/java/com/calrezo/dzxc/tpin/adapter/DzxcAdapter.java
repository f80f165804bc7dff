/*
 * Shows a saved album as five picture slots, filled in order from its comma-separated imgpaths.
 */
package com.calrezo.dzxc.tpin.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.entity.DzxcModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

/** Saved albums: up to five of the album's pictures, from its comma-separated imgpaths. */
public class DzxcAdapter extends BaseQuickAdapter<DzxcModel, BaseViewHolder> {
    private static final int[] PICTURES = {R.id.iv_1, R.id.iv_2, R.id.iv_3, R.id.iv_4, R.id.iv_5};

    public DzxcAdapter() {
        super(R.layout.item_dzxc);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DzxcModel item) {
        // A null imgpaths gives no paths, so all five slots are hidden.
        String[] paths = item.imgpaths == null ? new String[0] : item.imgpaths.split(",");
        // Every slot is set on every bind, because a recycled row would otherwise keep pictures
        // from a longer album. With three paths, slots 1 to 3 load files and slots 4 and 5 are
        // hidden; paths past the fifth are not shown.
        for (int i = 0; i < PICTURES.length; i++) {
            ImageView picture = holder.getView(PICTURES[i]);
            picture.setVisibility(i < paths.length ? View.VISIBLE : View.GONE);
            if (i < paths.length) {
                Glide.with(picture).load(new File(paths[i])).placeholder(R.drawable.placeholder).into(picture);
            }
        }
    }
}
