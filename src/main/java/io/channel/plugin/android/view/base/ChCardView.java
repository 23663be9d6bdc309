/*
 * The plug-in's CardView, themed through ChannelThemedView.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import io.channel.plugin.android.model.color.ColorSpec;

/**
 * Adds no state of its own; the three constructors pass straight to CardView's, so the card
 * inflates from XML or is built in code just as a plain CardView would be.
 */
public class ChCardView extends CardView implements ChannelThemedView {

    public ChCardView(Context context) {
        super(context);
    }

    public ChCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Resolves the spec against this card's context when called, so the colour follows the theme
     * at that moment; a null spec makes the card transparent.
     */
    public void setCardBackgroundColor(ColorSpec color) {
        setCardBackgroundColor(getThemedColor(this, color));
    }
}
