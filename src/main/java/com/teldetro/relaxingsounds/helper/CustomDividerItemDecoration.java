package com.teldetro.relaxingsounds.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds space between list items: after each item in a linear list, or around the cells of a grid
 * with spanCount columns.
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    public enum Spacing {
        HORIZONTAL_LINEAR,
        VERTICAL_LINEAR,
        GRID
    }

    private final int space;
    private final int spanCount;
    private Spacing orientation = Spacing.GRID;

    public CustomDividerItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    public void setOrientation(Spacing orientation) {
        this.orientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;

        switch (orientation) {
            case HORIZONTAL_LINEAR:
                outRect.left = position == 0 ? space : 0;
                outRect.right = space;
                break;
            case VERTICAL_LINEAR:
                outRect.top = position == 0 ? space : 0;
                outRect.bottom = space;
                break;
            default:
                // Each column gets an equal share of the spacing, so the cells stay the same width.
                int column = position % spanCount;
                outRect.left = space - column * space / spanCount;
                outRect.right = (column + 1) * space / spanCount;
                if (position < spanCount) outRect.top = space;
                outRect.bottom = space;
                break;
        }
    }
}
