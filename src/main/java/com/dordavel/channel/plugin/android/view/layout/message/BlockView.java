/*
 * A view that shows one block of a message; clear drops what it was last given, so the view can
 * show another block.
 */
package com.dordavel.channel.plugin.android.view.layout.message;

public interface BlockView {
    void clear();
}
