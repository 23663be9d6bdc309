/*
 * A text block's text view that tells whether its text was cut short: hasEllipsizeText is true
 * once the laid-out text ends in an ellipsis or runs past the line limit.
 */
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import io.channel.plugin.android.model.color.ColorSpec;

public class EllipsizeTextView extends ChTextView {

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLinkTextColor(ColorSpec color) {
        setLinkTextColor(getThemedColor(this, color));
    }

    public boolean hasEllipsizeText() {
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() == 0) {
            return false;
        }
        int lastLine = layout.getLineCount() - 1;
        return layout.getEllipsisCount(lastLine) > 0 || layout.getLineCount() > getMaxLines();
    }
}
