/*
 * Binds DataModel stills to item_data rows, each with a title and a picture loaded by Glide. The
 * list starts as DataModel.getData(), the same built-in seeds that App saves on first start, not
 * rows read back from the database.
 */
package com.calrezo.dzxc.tpin.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.entity.DataModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Still cells: picture and title; starts with DataModel.getData(). */
public class DataAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public DataAdapter() {
        super(R.layout.item_data, DataModel.getData());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        holder.setText(R.id.tv_title, item.getTitle());
        Glide.with(holder.itemView).load(item.getImg()).placeholder(R.drawable.placeholder)
                .into(holder.<ImageView>getView(R.id.iv_img));
    }
}
