/*
 * The plug-in's circular progress indicator, themed through ChannelThemedView.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * The three constructors pass through to CircularProgressIndicator's unchanged; the class adds
 * only the ChannelThemedView defaults, which look up colours and drawables in this indicator's own
 * context.
 */
public class ChCircularProgressIndicator extends CircularProgressIndicator implements ChannelThemedView {

    public ChCircularProgressIndicator(Context context) {
        super(context);
    }

    public ChCircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChCircularProgressIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
