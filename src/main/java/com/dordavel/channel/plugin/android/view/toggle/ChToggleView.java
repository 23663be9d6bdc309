/*
 * A switch whose label is a string resource key, resolved in the plugin language and resolved
 * again on every language change while the view is attached. Colors come from themed attributes or
 * from ColorSpec values. One internal checked-change listener forwards every change to a single
 * stored listener, together with an isInUserAction flag. The flag lets callers tell changes made
 * in code from taps.
 */
package com.dordavel.channel.plugin.android.view.toggle;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.SwitchCompat;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.selector.SettingsSelector;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.ResUtils;

import io.channel.plugin.android.model.color.ColorSpec;
import io.channel.plugin.android.view.base.ChannelThemedView;


public final class ChToggleView extends SwitchCompat implements ChannelThemedView {
    private Binder binder;
    /**
     * This is true except during setChecked(boolean, boolean), and the internal listener reads it
     * to label each change.
     */
    private boolean isInUserAction = true;
    private OnCheckedValueChangedListener listener;
    /**
     * Read from the ch_toggle_textKey attribute. It is null when the attribute is absent or the
     * view is built from code, and then the label is cleared.
     */
    private String textKey;

    public interface OnCheckedValueChangedListener {
        void onCheckValueChanged(ChToggleView toggleView, boolean isChecked, boolean isInUserAction);
    }

    public ChToggleView(Context context) {
        super(context);
        init(null);
    }

    public ChToggleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Initializer
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ChToggleView);
            try {
                this.textKey = ta.getString(R.styleable.ChToggleView_ch_toggle_textKey);
            } finally {
                ta.recycle();
            }

            final ColorStateList textColor = getThemedStateColorList(this, attrs, android.R.attr.textColor);
            if (textColor != null) {
                this.setTextColor(textColor);
            }

            // Resolved the same way as the text color, but from the trackTint attribute. A null result
            // keeps the default track tint.
            ColorStateList trackTint = getThemedStateColorList(this, attrs, androidx.appcompat.R.attr.trackTint);
            if (trackTint != null) {
                this.setTrackTintList(trackTint);
            }

            if (isInEditMode()) {
                this.setTextOn("");
                this.setTextOff("");
            }
        }

        // Registered once on the superclass. The public setOnCheckedChangeListener below only
        // swaps the stored listener, so this forwarder stays in place. The field is copied to a
        // local before the null check and the call.
        super.setOnCheckedChangeListener((buttonView, isChecked) -> {
            final OnCheckedValueChangedListener listener = this.listener;
            if (listener != null) {
                listener.onCheckValueChanged(this, isChecked, this.isInUserAction);
            }
        });
    }

    private void setTextKey(Language language, String key) {
        if (key != null) {
            setText(ResUtils.getString(getContext(), language, key));
        } else {
            setText(null);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // The binding is made on each attach and released on detach, so the label follows
            // language changes only while the view is in a window.
            this.binder = SettingsSelector.bindLanguage(language -> setTextKey(language, this.textKey));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.binder != null) {
            this.binder.unbind();
            this.binder = null;
        }
    }

    @Deprecated
    @Override
    public void setBackgroundColor(@ColorInt int color) {
        super.setBackgroundColor(color);
    }

    /**
     * The ColorSpec is resolved against the current theme through getThemedColor before it is
     * applied.
     */
    public void setBackgroundColor(ColorSpec color) {
        super.setBackgroundColor(getThemedColor(this, color));
    }

    /**
     * CompoundButton calls its listener synchronously inside setChecked, so the flag holds for
     * exactly that call. For example, setChecked(true, false) on an unchecked toggle reports
     * isInUserAction false, and later taps report true again. If the state already equals check,
     * no listener call happens.
     */
    public void setChecked(boolean check, boolean isInUserAction) {
        this.isInUserAction = isInUserAction;
        setChecked(check);
        this.isInUserAction = true;
    }

    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        // A plain listener is wrapped so the isInUserAction flag is dropped. There is only one
        // listener field, so this replaces a listener set through
        // setOnCheckedValueChangedListener, and the reverse is also true.
        if (checkedChangeListener == null) {
            this.listener = null;
        } else {
            this.listener = (button, isChecked, isInUserAction) -> checkedChangeListener.onCheckedChanged(button, isChecked);
        }
    }

    public void setOnCheckedValueChangedListener(OnCheckedValueChangedListener valueChangedListener) {
        this.listener = valueChangedListener;
    }

    @Deprecated
    @Override
    public void setTextColor(@ColorInt int color) {
        super.setTextColor(color);
    }

    public void setTextColor(ColorSpec color) {
        super.setTextColor(getThemedColor(this, color));
    }
}
