/*
 * A linear layout that caps its measured width at a pixel limit read from XML and leaves the
 * height spec unchanged. When the attribute is missing, or the view is built in code, the limit
 * stays at Integer.MAX_VALUE and measuring behaves as normal.
 */
package com.dordavel.channel.plugin.android.view.viewgroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;

import io.channel.plugin.android.view.base.ChLinearLayout;

public class MaxWidthLinearLayout extends ChLinearLayout {
    private int maxWidth = Integer.MAX_VALUE;

    public MaxWidthLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @Initializer
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs,
                    R.styleable.MaxWidthLinearLayout);
            try {
                // The current value is passed as the default, so a missing attribute keeps
                // Integer.MAX_VALUE.
                maxWidth = ta.getDimensionPixelSize(R.styleable.MaxWidthLinearLayout_ch_mwll_maxWidth, maxWidth);
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading it throws.
                ta.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int width;
        // Only a positive limit smaller than the offered size narrows the spec, and the mode is
        // kept. For example, if the parent offers 1000px and the limit is 600px, children are
        // measured against 600px. If the parent offers 400px, the original spec passes through.
        if (maxWidth > 0 && maxWidth < widthSize) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            width = MeasureSpec.makeMeasureSpec(maxWidth, widthSpecMode);
        } else {
            width = widthMeasureSpec;
        }

        // Measure the child views using the measure spec.

        super.onMeasure(width, heightMeasureSpec);
    }
}
