/*
 * A plug-in view whose colours and drawables follow the plug-in's theme: each lookup resolves the
 * resource against the view's own context, whose theme holds the plug-in's light or dark values.
 */
package io.channel.plugin.android.view.base;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;

public interface ChannelThemedView {

    default ColorStateList getThemedStateColorList(View view, int colorRes) {
        return AppCompatResources.getColorStateList(view.getContext(), colorRes);
    }

    /**
     * The colour state list that attrs give the attribute attr, or null when attrs set none.
     */
    default ColorStateList getThemedStateColorList(View view, AttributeSet attrs, int attr) {
        final TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[] { attr });
        try {
            return a.getColorStateList(0);
        } finally {
            a.recycle();
        }
    }

    default Drawable getThemedDrawable(View view, int drawableRes) {
        return AppCompatResources.getDrawable(view.getContext(), drawableRes);
    }
}
