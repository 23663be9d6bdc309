/*
 * Where the chat list is scrolled: at its bottom, a little above it, or far above it, where the
 * alert for new messages shows.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.chat.enumerate;

public enum ChatScrollPositionState {
    ATTACH_BOTTOM,
    SCROLLED_UP,
    SCROLLED_UP_MUCH
}
