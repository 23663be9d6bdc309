/*
 * Told that the user tapped the alert for messages that arrived below the visible part of the chat.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.view;

public interface OnNewMessageAlertClickListener {
    void onNewMessageAlertClick();
}
