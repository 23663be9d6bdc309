/*
 * The plug-in's ConstraintLayout, themed through ChannelThemedView.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The constructors pass through unchanged, so layout attributes and constraints behave as in
 * ConstraintLayout; ChannelThemedView adds theme lookups that use this layout's context.
 */
public class ChConstraintLayout extends ConstraintLayout implements ChannelThemedView {

    public ChConstraintLayout(Context context) {
        super(context);
    }

    public ChConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
