/*
 * A Contact that wraps a phone number. Tapping it sends the raw number to onCallClick. Its title
 * is a localized phone label and its icon is a fixed call drawable.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model;

import android.text.TextUtils;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.util.FormatUtils;
import com.dordavel.channel.plugin.android.util.ResUtils;

import io.channel.plugin.android.view.base.ChImageView;

public class PhoneContact implements Contact {

    private final String number;

    public PhoneContact(String number) {
        this.number = number;
    }

    @Override
    public void doAction(OnIntegrationClickListener listener) {
        // If no listener is given, the tap is ignored.
        if (listener != null) {
            listener.onCallClick(number);
        }
    }

    @Override
    public String getDescription() {
        // Uses the formatted number only when formatting gives non-empty text. TextUtils.isEmpty
        // also treats null as empty, so a null result falls back to the raw number.
        if(!TextUtils.isEmpty(FormatUtils.formatMobileNumber(this.number))) {
            return FormatUtils.formatMobileNumber(this.number);
        } else return this.number;
    }

    @Override
    public String getTitle() {
        return ResUtils.getString("ch.integrations.phone.text");
    }

    @Override
    public void setIcon(ChImageView imageAppIcon) {
        imageAppIcon.setImageResource(R.drawable.ch_icon_call_filled);
    }
}
