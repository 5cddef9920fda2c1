/*
 * Gives each grid cell an even share of a fixed spacing as item offsets, worked out per position
 * from the span count and each item's span size.
 */
package app.error;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public boolean includeEdge;
    public final Integer spanCount;
    public final int spacing;

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Throws NullPointerException on a null RecyclerView.
        recyclerView.getClass();
        int position = recyclerView.getChildAdapterPosition(view);
        // Views with no adapter position (-1) get no offsets.
        if (position == -1) {
            return;
        }
        int spanSize = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanSizeLookup().getSpanSize(position);
        Integer spanCount = this.spanCount;
        // Columns for this item's span size; a span size larger than the span count makes this
        // zero, and the modulo below then throws ArithmeticException.
        int columns = spanCount.intValue() / spanSize;
        int column = position % columns;
        // Example: spanCount 3, spacing 30, position 4 gives column 1 with left 20 and right 20
        // here; top 30 only for positions 0 to 2.
        if (this.includeEdge) {
            int space = this.spacing;
            rect.left = space - ((column * space) / columns);
            rect.right = ((column + 1) * space) / columns;
            if (position < spanCount.intValue()) {
                rect.top = this.spacing;
            }
            rect.bottom = this.spacing;
            return;
        }
        int space = this.spacing;
        // Same example without edges: left 30*1/3 = 10, right 30 - 60/3 = 10, bottom 30.
        rect.left = (column * space) / columns;
        rect.right = space - (((column + 1) * space) / columns);
        rect.bottom = space;
    }

    public GridSpacingDecoration(int spanCount, int spacing) {
        this.spanCount = Integer.valueOf(spanCount);
        this.spacing = spacing;
        this.includeEdge = false;
    }
}
