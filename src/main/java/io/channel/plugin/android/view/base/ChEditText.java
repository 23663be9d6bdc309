/*
 * The plug-in's EditText, themed through ChannelThemedView.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The constructors pass through to AppCompatEditText's, so AppCompat tinting stays in place; the
 * themed lookups come only from ChannelThemedView's default methods.
 */
public class ChEditText extends AppCompatEditText implements ChannelThemedView {

    public ChEditText(Context context) {
        super(context);
    }

    public ChEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
