/*
 * Keeps one selected position for a BaseQuickAdapter and paints that row's background. Subclasses
 * call super.convert to get the highlight.
 */
package com.calrezo.dzxc.tpin.adapter;

import androidx.annotation.NonNull;

import com.calrezo.dzxc.tpin.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** A row list with one selected row, highlighted; the first is selected at the start. */
public abstract class SelectableAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Position 0 starts selected, so the first row is highlighted before any tap.
     */
    private int selected = 0;

    protected SelectableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /** True for a position that is not the selected one, which it then selects. */
    public boolean isSelectable(int position) {
        // Returns false so the caller can skip its work when the selected row is tapped again.
        if (position == selected) {
            return false;
        }
        int old = selected;
        selected = position;
        // Only the two changed rows are redrawn: with row 0 selected, tapping row 3 rebinds rows 0
        // and 3.
        notifyItemChanged(old);
        notifyItemChanged(position);
        return true;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        holder.itemView.setBackgroundResource(getData().indexOf(item) == selected ? R.color.selected : android.R.color.transparent);
    }
}
