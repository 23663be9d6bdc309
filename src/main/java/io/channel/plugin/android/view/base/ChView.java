/*
 * The plug-in's plain View, themed through ChannelThemedView.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/**
 * The constructors pass through to View's unchanged; the class exists to give a plain view
 * ChannelThemedView's context-bound colour lookups.
 */
public class ChView extends View implements ChannelThemedView {

    public ChView(Context context) {
        super(context);
    }

    public ChView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
