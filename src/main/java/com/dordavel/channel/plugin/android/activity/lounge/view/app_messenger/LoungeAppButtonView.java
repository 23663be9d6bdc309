/*
 * Shows one contact as a tappable button in the lounge. init stores the contact and listener,
 * inflates the layout into this frame, sends taps on it to the contact's doAction, and then picks
 * which of two image views shows the icon. AppMessenger and MediumLink contacts use the
 * app-messenger image view, and every other Contact uses the other one. The contact fills the
 * chosen image itself. When the view leaves the window, pending Glide work on the app-messenger
 * image is cleared.
 */
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dordavel.channel.plugin.android.R;
import com.dordavel.channel.plugin.android.manager.GlideManager;
import com.dordavel.channel.plugin.android.model.entity.Contact;
import com.dordavel.channel.plugin.android.model.rest.AppMessenger;
import com.dordavel.channel.plugin.android.util.Initializer;

import io.channel.plugin.android.model.api.MediumLink;
import io.channel.plugin.android.view.base.ChFrameLayout;
import io.channel.plugin.android.view.base.ChImageView;

public class LoungeAppButtonView extends ChFrameLayout {
    private ChImageView imageAppMessengerIcon;
    private ChImageView imageAnotherAppIcon;
    private Contact item;
    private OnIntegrationClickListener listener;

    public LoungeAppButtonView(Context context, Contact item, OnIntegrationClickListener listener) {
        super(context);
        init(context, item, listener);
    }

    /**
     * Both images are hidden first, so exactly one is visible afterwards. This needs the image
     * fields, so it can only run after init has looked them up.
     */
    private void setIcon() {
        if (item == null) return;

        imageAppMessengerIcon.setVisibility(View.GONE);
        imageAnotherAppIcon.setVisibility(View.GONE);

        if (item instanceof AppMessenger || item instanceof MediumLink) {
            imageAppMessengerIcon.setVisibility(View.VISIBLE);
            item.setIcon(imageAppMessengerIcon);
        } else {
            imageAnotherAppIcon.setVisibility(View.VISIBLE);
            item.setIcon(imageAnotherAppIcon);
        }
    }

    @Initializer
    protected void init(Context context, Contact item, OnIntegrationClickListener listener) {
        // The fields are set before inflation and setIcon, because setIcon reads item.
        this.item = item;
        this.listener =  listener;

        // With a non-null root and no attach flag, inflate returns the root, so view is this frame
        // and the click listener covers the whole button.
        View view = LayoutInflater.from(context).inflate(R.layout.ch_plugin_view_lounge_app, this);
        view.setOnClickListener(v -> {
            // A null contact makes the tap do nothing. The listener passed in is handed on to the
            // contact, which chooses the callback.
            if (item != null) {
                item.doAction(listener);
            }
        });

        imageAppMessengerIcon = view.findViewById(R.id.ch_imageLoungeAppMessengerIcon);
        imageAnotherAppIcon = view.findViewById(R.id.ch_imageLoungeAnotherAppIcon);

        setIcon();
    }

    @Override
    protected void onDetachedFromWindow() {
        GlideManager.with(getContext()).clear(imageAppMessengerIcon);
        super.onDetachedFromWindow();
    }
}
