/*
 * Told which reaction tab the user picked, by its position in the tab row.
 */
package com.dordavel.channel.plugin.android.activity.chat.dialog;

public interface OnReactionsTabChangeListener {
    void onTabChanged(int position);
}
