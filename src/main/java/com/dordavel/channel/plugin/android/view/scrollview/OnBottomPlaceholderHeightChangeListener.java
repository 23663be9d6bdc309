/*
 * Told the new height of a bottom placeholder after it changed.
 */
package com.dordavel.channel.plugin.android.view.scrollview;

public interface OnBottomPlaceholderHeightChangeListener {
    void onHeightChange(int height);
}
