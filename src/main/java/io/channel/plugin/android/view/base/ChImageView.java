/*
 * The plug-in's ImageView, themed through ChannelThemedView; its tint may be a ColorSpec.
 */
package io.channel.plugin.android.view.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;
import androidx.core.widget.ImageViewCompat;

import io.channel.plugin.android.model.color.ColorSpec;

public class ChImageView extends AppCompatImageView implements ChannelThemedView {

    public ChImageView(Context context) {
        super(context);
    }

    public ChImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ColorSpec tint;

    public ColorSpec getTint() {
        return tint;
    }

    /**
     * Tints the image with the spec's colour in this view's theme; null removes the tint.
     */
    public void setTint(ColorSpec tint) {
        this.tint = tint;
        ImageViewCompat.setImageTintList(this, tint == null ? null : ColorStateList.valueOf(getThemedColor(this, tint)));
    }

    public void setTint(@ColorInt int color) {
        this.tint = new ColorSpec.Static(color);
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color));
    }
}
