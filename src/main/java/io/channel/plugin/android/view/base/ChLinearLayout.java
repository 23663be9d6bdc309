/*
 * The plug-in's LinearLayout, themed through ChannelThemedView.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

import io.channel.plugin.android.model.color.ColorSpec;

/**
 * The constructors pass through to LinearLayout's, so orientation and weights work unchanged; the
 * only addition is a background setter that takes a ColorSpec.
 */
public class ChLinearLayout extends LinearLayout implements ChannelThemedView {

    public ChLinearLayout(Context context) {
        super(context);
    }

    public ChLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The spec becomes a colour int in this layout's theme at call time, and a null spec makes the
     * background transparent.
     */
    public void setBackgroundColor(ColorSpec color) {
        setBackgroundColor(getThemedColor(this, color));
    }
}
