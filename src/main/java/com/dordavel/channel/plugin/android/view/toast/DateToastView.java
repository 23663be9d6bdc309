/*
 * Shows a date, formatted in the language held by SettingsStore, in one inflated text view and
 * then fades the whole view out. Each show call replaces the text and restarts the fade, so only
 * the latest date is displayed.
 */
package com.dordavel.channel.plugin.android.view.toast;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.util.Initializer;
import com.dordavel.channel.plugin.android.util.TimeUtils;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

import io.channel.plugin.android.store.SettingsStore;
import io.channel.plugin.android.view.base.ChFrameLayout;

public class DateToastView extends ChFrameLayout {
    private ChTextView dateToast;

    public DateToastView(Context context) {
        super(context);
        init(context);
    }

    public DateToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DateToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Initializer
    private void init(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.ch_view_date_toast, this, true);
        this.dateToast = root.findViewById(R.id.ch_textDateToast);
    }

    public void show(Long date) {
        // A null date or a missing text view leaves the current text and any running animation
        // untouched.
        if (date == null) return;
        if (this.dateToast == null) return;

        this.dateToast.setText(TimeUtils.formatTranslatedDate(date, SettingsStore.get().getLanguage().get()));
        // Cancelling the previous fade first means rapid calls restart the countdown instead of
        // letting an older animation finish.
        clearAnimation();

        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setInterpolator(new LinearInterpolator());
        // The view stays fully opaque for 1500 ms and then fades linearly over 200 ms, so it is
        // gone 1700 ms after show.
        animation.setStartOffset(1500);
        animation.setDuration(200);
        animation.setFillAfter(true);
        setAnimation(animation);
    }
}
