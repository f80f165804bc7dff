/*
 * Binds FileBean rows in the file manager: the name, the size formatted by Formatter or 文件夹 for a
 * folder, and a check icon. At most one row is checked, and checkedPosition is -1 when none is.
 */
package com.calrezo.dzxc.tpin.adapter;

import android.text.format.Formatter;

import androidx.annotation.NonNull;

import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.entity.FileBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** File manager rows: name, size or 文件夹, the row buttons and a check mark on one row. */
public class FileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> {
    private int checkedPosition = -1;

    public FileAdapter(List<FileBean> data) {
        super(R.layout.item_file, data);
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    /**
     * Redraws every row, because both the old and the new checked rows change; -1 clears the
     * check.
     */
    public void setCheckedPosition(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FileBean item) {
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_info, item.isDirectory ? "文件夹" : Formatter.formatFileSize(holder.itemView.getContext(), item.size()));
        // The row's position is found by looking the item up in the data list.
        holder.setImageResource(R.id.iv_item_home_file_check,
                getData().indexOf(item) == checkedPosition ? R.drawable.ic_checked : R.drawable.ic_unchecked);
    }
}
