/*
 * Uses the base dialog with a plain text description as its content, centred unless another
 * gravity is given.
 */
package com.dordavel.channel.plugin.android.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.view.textview.ChTextView;

public class ChannelDialog extends BaseDialog<ChannelDialog> {

    public ChannelDialog(Context context) {
        super(context);
    }

    public ChannelDialog setDescription(@NonNull String description) {
        return setDescription(description, Gravity.CENTER);
    }

    public ChannelDialog setDescription(@NonNull String description, int gravity) {

        // Inflated without a parent; the base dialog adds it to its content frame in onCreate.
        // Because content holds one view, a second setDescription keeps only the last text.
        ChTextView textDescription = (ChTextView) LayoutInflater.from(getContext()).inflate(R.layout.ch_dialog_description, null);

        textDescription.setText(description);
        textDescription.setGravity(gravity);

        return super.setContent(textDescription);
    }
}
