/*
 * Offsets are computed from the adapter position alone, so RecyclerView can ask for any child in
 * any order and get the same answer.
 */
package com.calrezo.dzxc.tpin.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid: spacing between cells, edge around the grid. spanCount must match the
 * grid's span count.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final int edge;

    public GridSpacingDecoration(int spanCount, int spacing, int edge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each cell gives up the same width: the two edges and the gaps shared out evenly.
        int share = (2 * edge + (spanCount - 1) * spacing) / spanCount;
        outRect.left = edge + column * (spacing - share);
        outRect.right = share - outRect.left;
        // Only the first row gets the edge on top. No bottom offset is set, so the last row has
        // none below it.
        outRect.top = position < spanCount ? edge : spacing;
    }
}
