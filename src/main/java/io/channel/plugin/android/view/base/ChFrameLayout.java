/*
 * The plug-in's FrameLayout, themed through ChannelThemedView.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

import io.channel.plugin.android.model.color.ColorSpec;

/**
 * The constructors pass through unchanged; the class adds only an overload of setBackgroundColor
 * that takes a ColorSpec.
 */
public class ChFrameLayout extends FrameLayout implements ChannelThemedView {

    public ChFrameLayout(Context context) {
        super(context);
    }

    public ChFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The spec is resolved once, in this view's context; a null spec gives a transparent
     * background, and a later theme change needs another call.
     */
    public void setBackgroundColor(ColorSpec color) {
        setBackgroundColor(getThemedColor(this, color));
    }
}
