/*
 * The border layout under the name the media thumbnails and the handling button take: the same
 * two stacked cards as ChBorderLayout, with the radius also given as a plain pixel value.
 */
package io.channel.plugin.android.view.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.dordavel.channel.plugin.android.view.layout.ChBorderLayout;

public class ChBorderLayout2 extends ChBorderLayout {

    public ChBorderLayout2(Context context) {
        super(context);
    }

    public ChBorderLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChBorderLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBorderRadius(float borderRadius) {
        setBorderRadius(Float.valueOf(borderRadius));
    }
}
