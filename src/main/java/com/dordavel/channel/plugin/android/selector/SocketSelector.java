/*
 * Exposes the socket state both as a binder that passes each status to the callback and as a
 * one-off check of the current status.
 */
package com.dordavel.channel.plugin.android.selector;

import rx.functions.Action1;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import com.dordavel.channel.plugin.android.store.binder.Binder1;

import io.channel.plugin.android.store.SocketStore;

public class SocketSelector {
    public static Binder bindSocket(
            Action1<SocketStatus> callback
    ) {
        return new Binder1<>(
                SocketStore.get().getSocketState()
        ).bind(callback);
    }

    public static boolean doNothing() {
        SocketStatus state = SocketStore.get().getSocketState().get();
        // True only for ERROR or DISCONNECTED; every other status, READY included, gives false.
        return state == SocketStatus.ERROR || state == SocketStatus.DISCONNECTED;
    }
}
