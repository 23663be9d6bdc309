/*
 * Draws a border by stacking two cards. A back card is painted with the border colour, and a
 * content card is inset from it by borderWidth on every side, so the back shows as a ring. XML
 * attributes and every setter only update fields and then call resolveStyle, which rewrites the
 * radius, margins and colours of both cards. addView sends any child that is not one of the three
 * inflated parts into the content card, so XML children end up inside the border.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.ListUtils;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChCardView;
import io.channel.plugin.android.view.base.ChFrameLayout;

import java.util.List;

public class ChBorderLayout extends ChFrameLayout {

    private ChCardView cardBack;
    private ChCardView cardContent;
    /**
     * IDs of the views inflated from ch_layout_border; only these attach directly to this layout,
     * and everything else is routed into cardContent.
     */
    private List<Integer> componentIds = ListUtils.newArrayList(
            R.id.ch_rootBorderLayout, R.id.ch_cardBorderLayoutBack, R.id.ch_cardBorderLayoutContent);

    private Float borderRadius = 0f;
    /**
     * Whole pixels, because it is used as a margin; the int casts truncate fractional dimensions.
     */
    private int borderWidth = 0;
    private ColorSpec borderColor = ColorSpec.TRANSPARENT;
    private ColorSpec backColor = ColorSpec.TRANSPARENT;
    /**
     * When non-null, this takes precedence over backColor for the content card background.
     */
    private ColorStateList backColorStateList = null;

    public ChBorderLayout(Context context) {
        super(context);
        init(context, null);
    }

    public ChBorderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ChBorderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.ch_layout_border, this);

        cardBack = findViewById(R.id.ch_cardBorderLayoutBack);
        cardContent = findViewById(R.id.ch_cardBorderLayoutContent);

        // Also runs with null attrs, in which case the dimension reads fall back to the current
        // field values.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ChBorderLayout, 0, 0);
        try {
            borderRadius = ta.getDimension(R.styleable.ChBorderLayout_ch_bl_borderRadius, borderRadius);
            borderWidth = (int) ta.getDimension(R.styleable.ChBorderLayout_ch_bl_borderWidth, borderWidth);
            // Colour attributes are resolved only when attrs exist; otherwise both colours stay
            // transparent.
            if (attrs != null) {
                borderColor = getThemedColor(ChBorderLayout.this, attrs, R.styleable.ChBorderLayout, R.styleable.ChBorderLayout_ch_bl_borderColor, borderColor);
                backColor = getThemedColor(ChBorderLayout.this, attrs, R.styleable.ChBorderLayout, R.styleable.ChBorderLayout_ch_bl_backColor, backColor);
            }
        } finally {
            ta.recycle();
        }

        // The cards are looked up before this first pass, so it styles real views.
        resolveStyle();
    }

    private void resolveStyle() {
        // The null checks cover calls that arrive before init has found the cards.
        if (cardBack != null) {
            cardBack.setRadius(borderRadius);
            cardBack.setCardBackgroundColor(borderColor);
            cardBack.requestLayout();
        }
        if (cardContent != null) {
            ViewGroup.LayoutParams params = cardContent.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
                // Insetting the content card by borderWidth on all sides leaves that width of the
                // back card visible as the border.
                marginParams.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
            }
            // The inner radius shrinks by the border width so the curves stay concentric, e.g.
            // radius 12 and width 3 give 9; a width larger than the radius clamps to 0.
            cardContent.setRadius(Math.max(0, borderRadius - borderWidth));
            if (backColorStateList != null) {
                cardContent.setCardBackgroundColor(backColorStateList);
            } else {
                cardContent.setCardBackgroundColor(backColor);
            }
            cardContent.requestLayout();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // While ch_layout_border inflates, its own parts pass this check; a null child, or a
        // foreign child arriving before cardContent exists, is dropped.
        if (child != null && componentIds.contains(child.getId())) {
            super.addView(child, index, params);
        } else if (cardContent != null && child != null) {
            // Other children go inside the border with their requested index and params kept.
            cardContent.addView(child, index, params);
        }
    }

    public void setBackColor(ColorSpec backColor) {
        this.backColor = backColor;
        resolveStyle();
    }

    public void setBackColorStateList(ColorStateList backColorStateList) {
        this.backColorStateList = backColorStateList;
        resolveStyle();
    }

    public void setBorderColor(ColorSpec borderColor) {
        this.borderColor = borderColor;
        resolveStyle();
    }

    public void setBorderRadius(Float borderRadius) {
        this.borderRadius = borderRadius;
        resolveStyle();
    }

    public void setBorderWidth(float borderWidth) {
        // Truncated to int, e.g. 2.75px becomes 2.
        this.borderWidth = (int) borderWidth;
        resolveStyle();
    }
}
