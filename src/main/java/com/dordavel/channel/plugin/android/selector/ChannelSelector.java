/*
 * Wraps the channel and language store states into binders that pass the channel name, a cleaned
 * description or the channel itself to a callback. It also decides from a ChannelOperation whether
 * actions are accepted. The language state is bound with the channel, but no lambda here reads it.
 */
package com.dordavel.channel.plugin.android.selector;

import rx.functions.Action1;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.store.binder.Binder1;
import com.dordavel.channel.plugin.android.store.binder.Binder2;

import io.channel.desk.android.domain.model.ChannelOperation;
import io.channel.plugin.android.store.ChannelStore;
import io.channel.plugin.android.store.SettingsStore;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

public class ChannelSelector {
    public static Binder bindName(
            Action1<String> callback
    ) {
        return new Binder2<>(
                ChannelStore.get().getChannelState(),
                SettingsStore.get().getLanguage()
        ).bind((channel, language) -> {
            // A null channel produces no call, so the callback keeps whatever name it last
            // received.
            if (channel != null) {
                callback.call(channel.getName());
            }
        });
    }

    public static Binder bindDescription(
            Action1<String> callback
    ) {
        return new Binder2<>(
                ChannelStore.get().getChannelState(),
                SettingsStore.get().getLanguage()
        ).bind((channel, language) -> {
            // Unlike bindName, a missing channel or description is reported as null. Example:
            // "Hi\n\nThere" splits into "Hi", "" and "There" and becomes "Hi\nThere". Lines made
            // only of spaces are kept.
            if (channel != null && channel.getDescription() != null) {
                // Drop empty lines from the description
                String value = Stream.of(channel.getDescription().split("\n"))
                        .filter(it -> !it.isEmpty())
                        .collect(Collectors.joining("\n"));
                callback.call(value);
            } else {
                callback.call(null);
            }
        });
    }

    public static Binder bindChannel(
            Action1<io.channel.plugin.android.model.api.Channel> callback
    ) {
        return new Binder1<>(
                ChannelStore.get().getChannelState()
        ).bind(channel -> {
            if (channel != null) {
                callback.call(channel);
            }
        });
    }

    public static boolean shouldAcceptAction(ChannelOperation operation) {
        if (operation == null) {
            return false;
        }

        // An "active" away option accepts actions regardless of getInOperation; for any other
        // option that flag alone decides.
        if ("active".equals(operation.getAwayOption())) {
            return true;
        }

        return operation.getInOperation();
    }
}
