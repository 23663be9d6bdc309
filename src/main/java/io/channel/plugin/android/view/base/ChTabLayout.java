/*
 * The plug-in's tab layout, themed through ChannelThemedView.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * The constructors pass through to TabLayout's, so tab styling attributes apply as usual; themed
 * resource lookups come from ChannelThemedView.
 */
public class ChTabLayout extends TabLayout implements ChannelThemedView {

    public ChTabLayout(Context context) {
        super(context);
    }

    public ChTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
