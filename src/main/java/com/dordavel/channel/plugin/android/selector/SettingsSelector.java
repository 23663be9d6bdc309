/*
 * Derives launcher configuration and language binders from the settings, channel and version
 * states. bindLauncherConfig pairs the channel button option with a light-color flag taken from
 * the channel's brightness. bindLanguage passes the language on unchanged.
 */
package com.dordavel.channel.plugin.android.selector;

import rx.functions.Action1;
import rx.functions.Action2;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.open.option.ChannelButtonOption;
import com.dordavel.channel.plugin.android.open.option.Language;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.channel.plugin.android.store.binder.Binder3;

import io.channel.plugin.android.store.ChannelStore;
import io.channel.plugin.android.store.GlobalStore;
import io.channel.plugin.android.store.SettingsStore;

public class SettingsSelector {

    public static Binder bindLauncherConfig(
            Action2<ChannelButtonOption, Boolean> callback
    ) {
        return new Binder3<>(
                SettingsStore.get().getChannelButtonOptionState(),
                ChannelStore.get().getChannelState(),
                GlobalStore.get().isUnsupportedVersion()
        ).bind((option, channel, unsupportedVersion) -> {
            // The threshold is strict: brightness 0.7 gives true, while exactly 0.64 gives false.
            // A present channel takes precedence over the unsupported-version flag.
            if (channel != null) {
                // A channel color brighter than this threshold counts as light
                boolean isLight = channel.getBrightness() > 0.64;
                callback.call(option, isLight);
            } else if (unsupportedVersion) {
                callback.call(option, false);
            }
        });
    }

    public static Binder bindLanguage(
            Action1<Language> callback
    ) {
        return new Binder1<>(
                SettingsStore.get().getLanguage()
        ).bind(callback);
    }
}
