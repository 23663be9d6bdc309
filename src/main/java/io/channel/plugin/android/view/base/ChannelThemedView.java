/*
 * A plug-in view whose colours and drawables follow the plug-in's theme: each lookup resolves the
 * resource against the view's own context, whose theme holds the plug-in's light or dark values.
 */
package io.channel.plugin.android.view.base;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.content.res.AppCompatResources;

import io.channel.plugin.android.model.color.ColorSpec;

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

    /**
     * The colour the spec stands for in the view's theme; a null spec is transparent.
     */
    @ColorInt
    default int getThemedColor(View view, ColorSpec spec) {
        return spec == null ? Color.TRANSPARENT : spec.getColor(view.getContext());
    }

    /**
     * The colour that attrs give the styleable's attribute at index: a colour resource becomes a
     * Semantic spec (read again in each theme), a literal colour a Static one; with neither set,
     * defaultSpec.
     */
    default ColorSpec getThemedColor(View view, AttributeSet attrs, int[] styleable, int index, ColorSpec defaultSpec) {
        final TypedArray a = view.getContext().obtainStyledAttributes(attrs, styleable);
        try {
            final TypedValue value = a.peekValue(index);
            if (value == null) {
                return defaultSpec;
            }
            if (value.resourceId != 0) {
                return new ColorSpec.Semantic(value.resourceId);
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return new ColorSpec.Static(value.data);
            }
            return defaultSpec;
        } finally {
            a.recycle();
        }
    }
}
