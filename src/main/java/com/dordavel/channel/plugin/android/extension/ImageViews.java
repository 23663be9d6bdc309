/*
 * Static helpers that tint an AppCompatImageView with SRC_IN, which keeps the image's alpha but
 * replaces its colours with the given one. A null view is ignored.
 */
package com.dordavel.channel.plugin.android.extension;

import android.graphics.PorterDuff;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;

import com.dordavel.channel.plugin.android.util.ResUtils;

public class ImageViews {
    public static void setTint(AppCompatImageView imageView, @ColorInt int color){
        if(imageView != null) {
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * colorId is a color resource id, resolved to a color value through ResUtils before tinting.
     */
    public static void setTintId(AppCompatImageView imageView, int colorId){
        ImageViews.setTint(imageView, ResUtils.getColor(colorId));
    }
}
