/*
 * The plug-in's ProgressBar, themed through ChannelThemedView.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.ProgressBar;

/**
 * The constructors pass through to the platform ProgressBar unchanged; ChannelThemedView adds only
 * lookups that resolve resources in this bar's context.
 */
public class ChProgressBar extends ProgressBar implements ChannelThemedView {

    public ChProgressBar(Context context) {
        super(context);
    }

    public ChProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
