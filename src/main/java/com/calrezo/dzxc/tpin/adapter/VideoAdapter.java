/*
 * Binds VideoModel rows, each with a name and a cover loaded by Glide. The adapter starts with the
 * whole list from VideoModel.getVideos().
 */
package com.calrezo.dzxc.tpin.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.entity.VideoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Video rows: cover and name; starts with every video. */
public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter() {
        super(R.layout.item_video, VideoModel.getVideos());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VideoModel item) {
        holder.setText(R.id.tv_name, item.name);
        Glide.with(holder.itemView).load(item.cover).placeholder(R.drawable.placeholder)
                .into(holder.<ImageView>getView(R.id.iv_cover));
    }
}
