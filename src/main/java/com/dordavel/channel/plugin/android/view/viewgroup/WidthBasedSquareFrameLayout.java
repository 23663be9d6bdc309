/*
 * A frame layout that is measured as a square, with its side set by the width constraint from the
 * parent.
 */
package com.dordavel.channel.plugin.android.view.viewgroup;

import android.content.Context;
import android.util.AttributeSet;

import io.channel.plugin.android.view.base.ChFrameLayout;

public class WidthBasedSquareFrameLayout extends ChFrameLayout {

    public WidthBasedSquareFrameLayout(Context context) {
        super(context);
    }

    public WidthBasedSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidthBasedSquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions so the view stays square.
        heightMeasureSpec = widthMeasureSpec;
        // The parent's height constraint is ignored. A parent offering 300px wide and 500px tall
        // gets a frame measured with a 300px spec in both directions.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
