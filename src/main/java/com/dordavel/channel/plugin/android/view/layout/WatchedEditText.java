/*
 * A text field that reports edits to an EditTextChangedListener, enables or disables an attached
 * button depending on whether the text is blank after trailing whitespace, and localises its hint.
 * The hint comes from a string key, read from XML or set through setHintTextKey, and is resolved
 * via ResUtils. While the view is attached, a language binding re-resolves the hint on each
 * language change, and the binding is released on detach. The block flag lets callers change the
 * text without notifying the listener.
 */
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.util.lang.StringUtils;
import com.dordavel.channel.plugin.android.view.handler.EditTextChangedListener;

import io.channel.plugin.android.view.base.ChEditText;

public class WatchedEditText extends ChEditText {
    private Button button;
    private EditTextChangedListener listener;
    /**
     * When true, onTextChanged skips the listener; it stays true until setBlock(false).
     */
    private boolean block = false;

    private String hintTextKey;

    private Context context;
    private Binder binder;
    public WatchedEditText(Context context) {
        super(context);
        init(context, null);
    }

    public WatchedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public WatchedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Initializer
    private void init(Context context, AttributeSet attrs) {
        this.context = context;

        // Without attrs no key is read, so hintTextKey stays null until setHintTextKey is called.
        if (attrs == null) {
            return;
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChannelCustomView);
        try {
            hintTextKey = typedArray.getString(R.styleable.ChannelCustomView_ch_text_hint_key);
        } finally {
            typedArray.recycle();
        }
    }

    private void setButtonStyle(String text) {
        if (button == null) { return; }
        // stripEnd with null removes trailing whitespace, so "  " disables the button while " a"
        // enables it.
        String trim = StringUtils.stripEnd(text, null);
        if ("".equals(trim)) {
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
        }
    }

    public String getString() {
        Editable text = this.getText();
        // getText may return null, in which case an empty string is returned.
        return text != null ? text.toString() : "";
    }

    /**
     * Reports the current text regardless of block.
     */
    public void invokeTextChange() {
        if (listener != null) {
            listener.onWatchedTextChanged(getString());
        }
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(getString());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // In the layout editor preview no language binding is made.
        if (isInEditMode()) { return; }

        WatchedEditText text = this;
        binder = SettingsSelector.bindLanguage(language -> {
            // Skips the update until a context and a hint key are both known.
            if (text.context == null || text.hintTextKey == null) { return; }

            text.setHint(ResUtils.getString(text.context, text.hintTextKey));
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unbinding stops language updates to a detached view; the next attach creates a fresh
        // binding.
        if (binder != null) { binder.unbind(); }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The listener gets the new text unless block is set, but the button state is updated in
        // either case.
        if (listener != null && !block) {
            listener.onWatchedTextChanged(text.toString());
        }
        setButtonStyle(text.toString());
    }

    public void setBlock(boolean block) {
        this.block = block;
    }

    public void setHintTextKey(String hintTextKey) {
        this.hintTextKey = hintTextKey;
        if (isInEditMode()) { return; }
        if (hintTextKey == null) { return; }
        // A detached view only stores the key; the binding made on attach reads it from the field.
        if (!isAttachedToWindow()) { return; }

        setHint(ResUtils.getString(context, hintTextKey));
    }

    public void setTextWithBlock(String text) {
        // block is left true after setText, so later edits also skip the listener until
        // setBlock(false).
        block = true;
        setText(text);
    }

    public void setWatchedTextChangedListener(EditTextChangedListener listener) {
        this.listener = listener;
        // Delivers the current text right away, so the new listener starts in sync.
        invokeTextChange();
    }
}
