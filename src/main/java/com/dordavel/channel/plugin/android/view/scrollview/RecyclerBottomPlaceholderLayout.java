/*
 * Connects the bottom-placeholder padding logic to a RecyclerView. It uses vertical scroll checks
 * to detect the bottom and the layout manager to jump to the last adapter position.
 */
package com.dordavel.channel.plugin.android.view.scrollview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerBottomPlaceholderLayout extends BottomPlaceholderLayout<RecyclerView> {

    public RecyclerBottomPlaceholderLayout(Context context) {
        super(context);
    }

    public RecyclerBottomPlaceholderLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerBottomPlaceholderLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only the first non-null RecyclerView is kept; later calls are ignored by setScrollableView.
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        setScrollableView(recyclerView);
    }

    @Override
    protected boolean canScroll(RecyclerView scrollableView, int dir) {
        // there is an area to scroll up or down
        return scrollableView.canScrollVertically(-1) || scrollableView.canScrollVertically(1);
    }

    @Override
    protected boolean isOnBottom(RecyclerView scrollableView) {
        // Counts as the bottom whenever the view cannot scroll further down, which includes
        // content too short to fill the view.
        return !scrollableView.canScrollVertically(1);
    }

    @Override
    protected void scrollToBottom(RecyclerView scrollableView) {
        RecyclerView.LayoutManager layoutManager = scrollableView.getLayoutManager();
        RecyclerView.Adapter adapter = scrollableView.getAdapter();
        // Nothing scrolls without both an adapter and a layout manager. With 10 items, this
        // scrolls to position 9.
        if (adapter != null && layoutManager != null) {
            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
        }
    }
}
