/*
 * Receives taps and long presses on a message's web page preview; a tap carries the page url.
 */
package com.dordavel.channel.plugin.android.activity.chat.listener.contentview;

public interface OnWebPageContentActionListener {
    void onWebPageClick(final String url);
    void onWebPageLongClick();
}
