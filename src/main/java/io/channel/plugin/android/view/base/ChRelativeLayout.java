/*
 * The plug-in's RelativeLayout, themed through ChannelThemedView.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/**
 * The constructors pass through to RelativeLayout's unchanged; the theme lookups it gains from
 * ChannelThemedView read resources from this layout's context.
 */
public class ChRelativeLayout extends RelativeLayout implements ChannelThemedView {

    public ChRelativeLayout(Context context) {
        super(context);
    }

    public ChRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
