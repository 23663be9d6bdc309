/*
 * One row of the plug-in's icon button bottom sheet: an icon tinted with one colour and a label in
 * another, both given as ColorSpecs and resolved in the view's theme.
 */
package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.icon_button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.dordavel.channel.plugin.android.R;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChImageView;
import io.channel.plugin.android.view.base.ChLinearLayout;

public class IconButtonView extends ChLinearLayout {

    private ChImageView imageIconButton;
    private TextView textIconButton;

    public IconButtonView(Context context) {
        super(context);
        init();
    }

    public IconButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IconButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The layout's root is a row of its own, so it is added as this view's only child.
        LayoutInflater.from(getContext()).inflate(R.layout.ch_view_icon_button, this, true);
        imageIconButton = findViewById(R.id.ch_imageIconButton);
        textIconButton = findViewById(R.id.ch_textIconButton);
    }

    /**
     * iconColor tints the icon and textColor colours the label.
     */
    public void setData(@DrawableRes int imageResId, String text, ColorSpec iconColor, ColorSpec textColor) {
        imageIconButton.setImageResource(imageResId);
        imageIconButton.setTint(iconColor);
        textIconButton.setText(text);
        textIconButton.setTextColor(getThemedColor(this, textColor));
    }
}
