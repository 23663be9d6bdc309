/*
 * Binds the popup message together with the hide-popup setting and passes on either the message or
 * null.
 */
package com.dordavel.channel.plugin.android.selector;

import rx.functions.Action1;

import com.dordavel.channel.plugin.android.bind.StoreBinder;
import com.dordavel.channel.plugin.android.store.binder.Binder2;

import io.channel.plugin.android.model.etc.PopupMessage;
import io.channel.plugin.android.store.PopupStore;
import io.channel.plugin.android.store.SettingsStore;

public class PopupSelector {
    public static StoreBinder bindPopup(
            Action1<PopupMessage> callback
    ) {
        return new Binder2<>(
                PopupStore.get().getPopupMessage(),
                SettingsStore.get().getHidePopup()
        ).bind((popupMessage, hidePopup) -> {
            // Null is passed on, not skipped, so the callback also learns when there is nothing to
            // show. A true hidePopup wins over any message.
            if (popupMessage == null || hidePopup) {
                callback.call(null);
            } else {
                callback.call(popupMessage);
            }
        });
    }
}
