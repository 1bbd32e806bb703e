// Stand-in for GalleryLayoutManager: one row of items with the selected one centred, snapping to the nearest item.
package github.hellocsl.layoutmanager.gallery;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Every item takes a slot as wide as the first item. The scroll offset is counted in pixels from
 * the first item being centred, so item i is centred at offset i * slot width.
 */
public class GalleryLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;

    private final int orientation;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    private RecyclerView recyclerView;
    private ItemTransformer itemTransformer;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean callbackInFling;

    private int itemWidth;
    private int scrollOffset;
    private int pendingPosition = RecyclerView.NO_POSITION;
    private int selectedPosition = RecyclerView.NO_POSITION;
    private int scrollState = RecyclerView.SCROLL_STATE_IDLE;

    public GalleryLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    /**
     * Becomes the layout manager of the RecyclerView and centres selectedPosition at the first
     * layout. The RecyclerView must have no fling listener yet.
     */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        this.recyclerView = recyclerView;
        pendingPosition = Math.max(0, selectedPosition);
        recyclerView.setLayoutManager(this);
        snapHelper.attachToRecyclerView(recyclerView);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * With true the selection is also reported while a fling passes over items, not only once
     * the scroll has settled.
     */
    public void setCallbackInFling(boolean callbackInFling) {
        this.callbackInFling = callbackInFling;
    }

    /**
     * The item nearest to the centre; before the first layout, the position to be centred.
     */
    public int getCurSelectedPosition() {
        if (pendingPosition != RecyclerView.NO_POSITION || itemWidth == 0 || getItemCount() == 0)
            return pendingPosition;
        return clamp(Math.round((float) scrollOffset / itemWidth));
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            return;
        }
        detachAndScrapAttachedViews(recycler);
        View first = recycler.getViewForPosition(0);
        addView(first);
        measureChildWithMargins(first, 0, 0);
        int oldWidth = itemWidth;
        itemWidth = Math.max(1, slotWidth(first));
        detachAndScrapView(first, recycler);

        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollOffset = clamp(pendingPosition) * itemWidth;
            pendingPosition = RecyclerView.NO_POSITION;
        } else if (oldWidth > 0 && oldWidth != itemWidth) {
            scrollOffset = Math.round((float) scrollOffset / oldWidth) * itemWidth;
        }
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxOffset()));
        fill(recycler);

        if (scrollState == RecyclerView.SCROLL_STATE_IDLE && recyclerView != null)
            recyclerView.post(this::dispatchSelected);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dx == 0)
            return 0;
        int target = Math.max(0, Math.min(scrollOffset + dx, maxOffset()));
        int consumed = target - scrollOffset;
        scrollOffset = target;
        fill(recycler);
        if (callbackInFling && scrollState == RecyclerView.SCROLL_STATE_SETTLING)
            dispatchSelected();
        return consumed;
    }

    @Override
    public void onScrollStateChanged(int state) {
        scrollState = state;
        if (state == RecyclerView.SCROLL_STATE_IDLE)
            dispatchSelected();
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (getChildCount() == 0 || itemWidth == 0) {
            scrollToPosition(position);
            return;
        }
        recyclerView.smoothScrollBy(clamp(position) * itemWidth - scrollOffset, 0);
    }

    /**
     * Lays out the items whose slots are on screen, each centred in its slot, and recycles the
     * rest.
     */
    private void fill(RecyclerView.Recycler recycler) {
        detachAndScrapAttachedViews(recycler);
        int centre = centre();
        int firstLeft = centre - itemWidth / 2 - scrollOffset;
        int first = Math.max(0, Math.floorDiv(-firstLeft, itemWidth));
        int last = Math.min(getItemCount() - 1, Math.floorDiv(getWidth() - firstLeft, itemWidth));
        int top = getPaddingTop();
        int space = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = first; i <= last; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = slotWidth(child);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            int left = firstLeft + i * itemWidth + (itemWidth - width) / 2;
            int childTop = top + (space - height) / 2;
            layoutDecoratedWithMargins(child, left, childTop, left + width, childTop + height);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList()))
            recycler.recycleView(holder.itemView);

        if (itemTransformer != null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                float childCentre = (getDecoratedLeft(child) - params.leftMargin + getDecoratedRight(child) + params.rightMargin) / 2f;
                itemTransformer.transformItem(this, child, (childCentre - centre) / itemWidth);
            }
        }
    }

    /**
     * Reports the centred item when it differs from the one reported last.
     */
    private void dispatchSelected() {
        if (getChildCount() == 0 || pendingPosition != RecyclerView.NO_POSITION)
            return;
        int position = getCurSelectedPosition();
        View view = findViewByPosition(position);
        if (position == selectedPosition || view == null)
            return;
        selectedPosition = position;
        if (onItemSelectedListener != null)
            onItemSelectedListener.onItemSelected(recyclerView, view, position);
    }

    /**
     * The same centre as the snap helper's.
     */
    private int centre() {
        if (getClipToPadding())
            return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        return getWidth() / 2;
    }

    private int slotWidth(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
    }

    private int maxOffset() {
        return (getItemCount() - 1) * itemWidth;
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, getItemCount() - 1));
    }

    public interface ItemTransformer {
        /**
         * fraction is the item's signed distance from the centre in item widths: 0 for the
         * centred item, -1 and 1 for its neighbours.
         */
        void transformItem(GalleryLayoutManager layoutManager, View item, float fraction);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(RecyclerView recyclerView, View item, int position);
    }
}
