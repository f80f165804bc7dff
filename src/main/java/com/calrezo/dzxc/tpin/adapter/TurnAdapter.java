/*
 * Lists five transitions in a fixed order, 左右, 上下, 缩放, 渐变, 百叶窗, each a TurnModel pairing a label
 * with a b_2.b_3 value. The rows reuse item_filter and all get the same ic_turn icon. The
 * highlight comes from SelectableAdapter, which starts at 左右.
 */
package com.calrezo.dzxc.tpin.adapter;

import androidx.annotation.NonNull;

import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.entity.TurnModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Arrays;

import f.f.a.b_2;

/** The renderer's transitions, the current one (左右) first. */
public class TurnAdapter extends SelectableAdapter<TurnModel> {

    public TurnAdapter() {
        // Arrays.asList gives a fixed-size list, so rows can't be added to or removed from this
        // adapter.
        super(R.layout.item_filter, Arrays.asList(
                new TurnModel("左右", b_2.b_3.HORIZONTAL_TRANS),
                new TurnModel("上下", b_2.b_3.VERTICAL_TRANS),
                new TurnModel("缩放", b_2.b_3.SCALE),
                new TurnModel("渐变", b_2.b_3.GRADIENT),
                new TurnModel("百叶窗", b_2.b_3.WINDOW)));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TurnModel item) {
        super.convert(holder, item);
        holder.setImageResource(R.id.iv_icon, R.drawable.ic_turn);
        holder.setText(R.id.tv_title, item.title);
    }
}
