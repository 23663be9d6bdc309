/*
 * Told that the user asked to retry after an error.
 */
package com.dordavel.channel.plugin.android.activity.common.error;

public interface OnErrorRefreshClickListener {
    void onRefreshClick();
}
