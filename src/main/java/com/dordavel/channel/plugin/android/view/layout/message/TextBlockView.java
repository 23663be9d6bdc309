/*
 * Renders one text block as a prefix view and a message view inflated from a layout. Setters store
 * styling in fields and return this for chaining. build(msg) must come last, since it writes the
 * message and applies the stored size, max lines, spacing and colors to both views. The two color
 * setters and setMaxLines also update the views at once, so a parent can restyle blocks already
 * built. clear resets the stored state before the view is reused.
 */
package com.dordavel.channel.plugin.android.view.layout.message;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;
import com.dordavel.channel.plugin.android.view.textview.EllipsizeTextView;
import com.dordavel.channel.plugin.android.view.textview.LinkMovementMethodOverride;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChFrameLayout;

public class TextBlockView extends ChFrameLayout implements BlockView {
    private ChTextView textPrefix;
    private EllipsizeTextView textMessage;

    private boolean isPlainText = false;
    private float textLineSpacingExtra;
    private int textSize;
    private int maxLines;
    private ColorSpec textColor;
    private ColorSpec textLinkColor;
    private String prefix;

    public TextBlockView(Context context) {
        super(context);

        View v = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_block_text, this);
        textPrefix = (ChTextView) v.findViewById(R.id.ch_textBlockPrefix);
        textMessage = (EllipsizeTextView) v.findViewById(R.id.ch_textBlock);
        // Touches on the message view go to a LinkMovementMethodOverride instead of being left to
        // the view's default handling.
        textMessage.setOnTouchListener(new LinkMovementMethodOverride());
    }

    /**
     * Only these fields and both texts are reset. textLinkColor, and any size or color already
     * applied to the views, stay until a later setter or build changes them.
     */
    @Override
    public void clear() {
        textSize = 0;
        textLineSpacingExtra = 0;
        textColor = null;
        maxLines = 0;
        prefix = null;
        isPlainText = false;
        textPrefix.setText("");
        textMessage.setText("");
    }

    public boolean hasEllipsizeText() {
       return textMessage.hasEllipsizeText();
    }

    public TextBlockView setPrefix(String prefix) {
        this.prefix = prefix;
        return this;
    }

    public TextBlockView setTextLinkColor(ColorSpec textLinkColor) {
        this.textLinkColor = textLinkColor;
        if (this.textLinkColor != null) {
            textMessage.setLinkTextColor(this.textLinkColor);
        }
        return this;
    }

    public TextBlockView setTextColor(ColorSpec textColor) {
        this.textColor = textColor;
        if (this.textColor != null) {
            textPrefix.setTextColor(this.textColor);
            textMessage.setTextColor(this.textColor);
        }
        return this;
    }

    public TextBlockView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public TextBlockView setLineSpacingExtra(float textLineSpacingExtra) {
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so the argument is
        // stored as a pixel amount; for example, 2 stays 2.0.
        this.textLineSpacingExtra = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, textLineSpacingExtra, getResources().getDisplayMetrics());
        return this;
    }

    public TextBlockView setPlainText(boolean isPlainText) {
        this.isPlainText = isPlainText;
        return this;
    }

    public TextBlockView setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        textMessage.setMaxLines(maxLines);
        return this;
    }

    /**
     * The prefix is written only when it is non-null, so a reused view keeps its old prefix text
     * unless clear emptied it first.
     */
    public TextBlockView build(CharSequence msg) {
        if (prefix != null) {
            textPrefix.setText(prefix);
        }

        if (msg == null) {
            textMessage.setText("");
        } else {
            // In plain mode toString drops any spans, so links and styles in msg are lost. A
            // trailing space is then appended to every non-null message.
            textMessage.setText(isPlainText ? msg.toString() : msg);
            textMessage.append(" ");
        }

        // Zero in textSize or maxLines means unset, which leaves the view's current size or line
        // limit in place.
        if (textSize != 0) {
            textPrefix.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        if (maxLines != 0) {
            textMessage.setMaxLines(maxLines);
        }

        // Spacing is always applied, with a multiplier of 1.0 so only the extra pixels change line
        // height. The value 0 left by clear removes extra spacing.
        textPrefix.setLineSpacing(textLineSpacingExtra, 1.0f);
        textMessage.setLineSpacing(textLineSpacingExtra, 1.0f);

        if (textColor != null) {
            textPrefix.setTextColor(textColor);
            textMessage.setTextColor(textColor);
        }

        if (textLinkColor != null) {
            textMessage.setLinkTextColor(textLinkColor);
        }
        return this;
    }
}
