/*
 * After every scroll, reports whether a vertical list has hit its bottom or is near its top, and
 * leaves the response to subclasses.
 */
package com.dordavel.channel.plugin.android.view.handler;

import androidx.recyclerview.widget.RecyclerView;

import com.dordavel.channel.plugin.android.util.Utils;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {

    private static int SCROLL_THRESHOLD = (int) Utils.dpToPx(200);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (!recyclerView.canScrollVertically(1)) {

            //최하단
            scrollAttachedToBottom();
        } else {

            // Counts as the top when the list cannot scroll up or is within SCROLL_THRESHOLD
            // (200dp in pixels) of it, so the callback repeats on every scroll step inside that
            // band.
            if(!recyclerView.canScrollVertically(-1) || recyclerView.computeVerticalScrollOffset() < SCROLL_THRESHOLD){

                //최상단
                scrollAttachedToTop();
            }
        }
    }

    public abstract void scrollAttachedToTop();

    public abstract void scrollAttachedToBottom();
}
