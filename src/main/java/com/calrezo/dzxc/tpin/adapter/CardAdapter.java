/*
 * Binds each CardModel to an item_card row: its name as text and its img loaded by Glide, with a
 * placeholder while the picture loads. The adapter starts with no data, so rows appear only once a
 * list is set on it.
 */
package com.calrezo.dzxc.tpin.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.entity.CardModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Drama cards: picture and name. */
public class CardAdapter extends BaseQuickAdapter<CardModel, BaseViewHolder> {

    public CardAdapter() {
        super(R.layout.item_card);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CardModel item) {
        holder.setText(R.id.tv_name, item.name);
        Glide.with(holder.itemView).load(item.img).placeholder(R.drawable.placeholder)
                .into(holder.<ImageView>getView(R.id.iv_card));
    }
}
