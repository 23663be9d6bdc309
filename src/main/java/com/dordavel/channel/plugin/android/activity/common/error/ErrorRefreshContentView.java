package com.dordavel.channel.plugin.android.activity.common.error;

/**
 * This interface represents a content view that offers an error refresh action
 */
public interface ErrorRefreshContentView {
    /**
     * set onError refresh button click listener
     *
     * @param listener onError refresh button click listener
     */
    void setOnErrorRefreshClickListener(OnErrorRefreshClickListener listener);
}
