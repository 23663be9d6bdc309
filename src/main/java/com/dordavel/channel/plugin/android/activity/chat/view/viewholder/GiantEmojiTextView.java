/*
 * A message that is only an emoji or two, drawn large instead of in a bubble.
 */
package com.dordavel.channel.plugin.android.activity.chat.view.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.Nullable;

import com.dordavel.channel.plugin.android.view.textview.ChTextView;

/**
 * A text view that draws its text at a fixed 40sp. The constructor sets that size and resetView
 * sets it again, so a reused view returns to it after any change; clear empties the text.
 */
public class GiantEmojiTextView extends ChTextView implements MessageContentView {

    private static final float TEXT_SIZE_SP = 40f;

    public GiantEmojiTextView(Context context) {
        this(context, null);
    }

    public GiantEmojiTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
    }

    /**
     * Uses the same unit and value as the constructor, so a reset view matches a new one.
     */
    @Override
    public void resetView() {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP);
    }

    @Override
    public void clear() {
        setText(null);
    }
}
