/*
 * The plug-in's text view. Its text comes either as plain text (ch_tv_text) or as a translation key
 * (ch_tv_textKey, setTextKey) that ResUtils looks up in the current language; ch_tv_hintKey gives
 * the hint by key. A key with no translation shows as it is.
 */
package com.dordavel.channel.plugin.android.view.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.ResUtils;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.model.text.TextSpec;
import io.channel.plugin.android.view.base.ChannelThemedView;

public class ChTextView extends AppCompatTextView implements ChannelThemedView {

    public ChTextView(Context context) {
        this(context, null);
    }

    public ChTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ChTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChTextView, defStyleAttr, 0);
        try {
            String textKey = typedArray.getString(R.styleable.ChTextView_ch_tv_textKey);
            String text = typedArray.getString(R.styleable.ChTextView_ch_tv_text);
            String hintKey = typedArray.getString(R.styleable.ChTextView_ch_tv_hintKey);

            if (textKey != null) {
                setTextKey(textKey);
            } else if (text != null) {
                setText(text);
            }
            if (hintKey != null) {
                setHint(ResUtils.getString(context, hintKey));
            }
        } finally {
            typedArray.recycle();
        }
    }

    public void setTextKey(String key) {
        setText(ResUtils.getString(getContext(), key));
    }

    public void setTextSpec(TextSpec textSpec) {
        setText(textSpec == null ? null : textSpec.getText(getContext()));
    }

    public void setTextColor(ColorSpec color) {
        setTextColor(getThemedColor(this, color));
    }
}
