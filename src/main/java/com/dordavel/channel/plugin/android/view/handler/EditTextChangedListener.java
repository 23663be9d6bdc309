/*
 * Receives the whole text of a watched text field after each change.
 */
package com.dordavel.channel.plugin.android.view.handler;

public interface EditTextChangedListener {
    void onWatchedTextChanged(String text);
}
