/*
 * Binds user store state to callbacks. One method passes on every non-null user. The other reports
 * unread and alert counts only when either changes, keeping the previous values in counters that
 * each call creates for its own binder.
 */
package com.dordavel.channel.plugin.android.selector;

import rx.functions.Action1;
import rx.functions.Action2;

import com.dordavel.channel.plugin.android.bind.Binder;
import com.dordavel.channel.plugin.android.model.rest.User;
import com.dordavel.channel.plugin.android.store.binder.Binder1;

import io.channel.plugin.android.store.UserStore;

import java.util.concurrent.atomic.AtomicInteger;

public class UserSelector {

    public static Binder bindUser(
            Action1<User> callback
    ) {
        return new Binder1<>(
                UserStore.get().getUser()
        ).bind(user -> {
            // A null user is ignored, so the callback keeps the last user it received.
            if (user != null) {
                callback.call(user);
            }
        });
    }

    public static Binder bindUserAlertCount(
            Action2<Integer, Integer> callback
    ) {
        // Starting at -1 means the first non-null user is reported unless both of its counts are
        // -1. Example: (3,1) is reported, (3,1) again is not, and (3,2) is reported.
        AtomicInteger prevUnread = new AtomicInteger(-1);
        AtomicInteger prevAlert = new AtomicInteger(-1);
        return new Binder1<>(
                UserStore.get().getUser()
        ).bind(user -> {
            // Notify only when the unread or alert count has changed
            if (user != null && (prevUnread.get() != user.getUnread() || prevAlert.get() != user.getAlert())) {
                prevUnread.set(user.getUnread());
                prevAlert.set(user.getAlert());
                callback.call(user.getUnread(), user.getAlert());
            }
        });
    }
}
