/*
 * Turns global, channel, settings, popup and user store states into binders for the launcher and
 * messenger. They supply its colors, its visibility, its badge counts and the popup data. Each
 * bind lambda receives the current values of its states and passes a derived value to the caller's
 * callback.
 */
package com.dordavel.channel.plugin.android.selector;

import rx.functions.Action1;
import rx.functions.Action2;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.model.PopupData;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.channel.plugin.android.store.binder.Binder2;
import com.dordavel.channel.plugin.android.store.binder.Binder3;

import io.channel.plugin.android.model.color.ChannelButtonColorSet;
import io.channel.plugin.android.presentation.common.message.model.MessageContentItem;
import io.channel.plugin.android.store.ChannelStore;
import io.channel.plugin.android.store.GlobalStore;
import io.channel.plugin.android.store.PopupStore;
import io.channel.plugin.android.store.SettingsStore;
import io.channel.plugin.android.store.UserStore;

public class GlobalSelector {

    public static Binder bindLauncherStyle(
            Action1<ChannelButtonColorSet> callback
    ) {
        return new Binder1<>(
                ChannelStore.get().getChannelState()
        ).bind(channel -> {
            // Without a channel no style is sent, so the previous colors stay.
            if (channel != null) {
                callback.call(new ChannelButtonColorSet(
                        channel.getColor(),
                        channel.getGradientColor(),
                        channel.getPluginIconColor()
                ));
            }
        });
    }

    public static Binder bindLauncherVisibility(
            Action1<Boolean> callback
    ) {
        return new Binder3<>(
                GlobalStore.get().getBootState(),
                GlobalStore.get().isUnsupportedVersion(),
                SettingsStore.get().getShowLauncher()
        ).bind((boot, unsupportedVersion, showLauncher) -> {
            // The launcher shows only when showLauncher is true and either the boot state or the
            // unsupported-version flag is true. Example: boot false, unsupportedVersion true and
            // showLauncher true give true. If showLauncher is false, the result is always false.
            callback.call((boot || unsupportedVersion) && showLauncher);
        });
    }

    public static Binder bindBootOrUnsupportedVersion(
            Action1<Boolean> callback
    ) {
        return new Binder2<>(
                GlobalStore.get().getBootState(),
                GlobalStore.get().isUnsupportedVersion()
        ).bind((boot, unsupportedVersion) -> {
            callback.call(boot || unsupportedVersion);
        });
    }

    public static Binder bindMessengerVisibility(
            Action1<Boolean> callback
    ) {
        // The messenger state goes to the callback unchanged.
        return new Binder1<>(
                GlobalStore.get().getMessengerState()
        ).bind(callback);
    }

    public static Binder bindPopup(
            Action1<PopupData> callback
    ) {
        return new Binder1<>(
                PopupStore.get().getPopupMessage()
        ).bind(popupMessage -> {
            // A null popup is skipped rather than passed on, unlike PopupSelector.bindPopup, which
            // sends null.
            if (popupMessage == null) {
                return;
            }

            MessageContentItem item = popupMessage.getItem();
            callback.call(new PopupData(item));
        });
    }

    public static Binder bindLauncherBadge(
            Action2<Integer, Integer> callback
    ) {
        return new Binder1<>(
                UserStore.get().getUser()
        ).bind(user -> {
            // With no user, both counts fall back to 0. The callback receives alert first and
            // unread second, the reverse of UserSelector.bindUserAlertCount.
            int alert = user != null ? user.getAlert() : 0;
            int unread = user != null ? user.getUnread() : 0;
            callback.call(alert, unread);
        });
    }
}
