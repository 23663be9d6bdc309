/*
 * A link button for popups that overrides the LinkButton default-theme hook. Its background is a
 * themed state list built from the lighter black background colour, its text uses the darkest
 * black text colour, and its text padding is 12 by 9.
 */
package com.dordavel.channel.plugin.android.view.popup;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.button.LinkButton;

import io.channel.plugin.android.model.color.ColorSpec;

public class PopupLinkButtonView extends LinkButton {

    public PopupLinkButtonView(Context context) {
        super(context);
    }

    public PopupLinkButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupLinkButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setDefaultTheme() {
        setBackColorStateList(getThemedStateColorList(this, R.color.ch_bg_black_lighter));
        setTextColor(new ColorSpec.Semantic(R.color.ch_txt_black_darkest));
        setTextPadding(12, 9);
    }

}
