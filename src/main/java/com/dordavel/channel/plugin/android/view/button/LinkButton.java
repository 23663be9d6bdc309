/*
 * A message's link button: its title centred on a rounded background. A subclass gives its colours
 * and text padding in setDefaultTheme, which runs once the button is built.
 */
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.util.Utils;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChFrameLayout;

public class LinkButton extends ChFrameLayout {

    private final ChTextView textView;
    private final GradientDrawable background = new GradientDrawable();

    public LinkButton(Context context) {
        this(context, null);
    }

    public LinkButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new ChTextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        background.setCornerRadius(Utils.dpToPx(8f));
        setBackground(background);
        setDefaultTheme();
    }

    protected void setDefaultTheme() {
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }

    public void setTextColor(ColorSpec color) {
        textView.setTextColor(color);
    }

    public void setTextPadding(float horizontalDp, float verticalDp) {
        int horizontal = Math.round(Utils.dpToPx(horizontalDp));
        int vertical = Math.round(Utils.dpToPx(verticalDp));
        textView.setPadding(horizontal, vertical, horizontal, vertical);
    }

    public void setBackColorStateList(ColorStateList colors) {
        background.setColor(colors);
    }
}
