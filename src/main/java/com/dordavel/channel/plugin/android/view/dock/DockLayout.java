/*
 * A row of tiles, such as the Instagram view's post thumbnails, laid out one after another.
 */
package com.dordavel.channel.plugin.android.view.dock;

import android.content.Context;
import android.util.AttributeSet;

import io.channel.plugin.android.view.base.ChLinearLayout;

public class DockLayout extends ChLinearLayout {

    public DockLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public DockLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
