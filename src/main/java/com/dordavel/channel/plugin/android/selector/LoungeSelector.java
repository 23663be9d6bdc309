/*
 * Builds a binder that calls a no-argument callback when the socket state is READY, with the
 * language state bound alongside.
 */
package com.dordavel.channel.plugin.android.selector;

import rx.functions.Action0;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.store.binder.Binder2;

import io.channel.plugin.android.store.SettingsStore;
import io.channel.plugin.android.store.SocketStore;

public class LoungeSelector {
    public static Binder bindFetchEvent(
            Action0 callback
    ) {
        return new Binder2<>(
                SocketStore.get().getSocketState(),
                SettingsStore.get().getLanguage()
        ).bind((socketStatus, language) -> {
            // Any other socket status skips the callback, and the language value is never read
            // here.
            if (socketStatus == SocketStatus.READY) {
                callback.call();
            }
        });
    }
}
