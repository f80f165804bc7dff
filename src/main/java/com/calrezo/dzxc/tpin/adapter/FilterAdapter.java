/*
 * Binds FilterModel rows: the base call paints the selection highlight, then the row's icon and
 * title are filled in. The rows use item_filter, the same layout as TurnAdapter.
 */
package com.calrezo.dzxc.tpin.adapter;

import androidx.annotation.NonNull;

import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.entity.FilterModel;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** The album filters: icon and title. */
public class FilterAdapter extends SelectableAdapter<FilterModel> {

    public FilterAdapter(List<FilterModel> data) {
        super(R.layout.item_filter, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FilterModel item) {
        super.convert(holder, item);
        holder.setImageResource(R.id.iv_icon, item.getIcon());
        holder.setText(R.id.tv_title, item.getTitle());
    }
}
