/*
 * Runs a one-time injection step for the blocked-user list activity, which is built on
 * ChannelPushBase. Construction registers a context-available listener that calls inject().
 * inject() casts the generatedComponent() result to BlockedUserListInjector and passes this activity as a
 * BlockedUserListActivity.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class BlockedUserListBaseActivity extends ChannelPushBase {

    private boolean injected17 = false;

    BlockedUserListBaseActivity() { registerContextListener(); }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override public void onContextAvailable(Context context) { inject(); }
        });
    }

    @Override protected void inject() {
        // The flag is set before the injector call, so injection happens at most once per
        // instance. A failed cast throws ClassCastException with the flag already set.
        if(!injected17) {
            this.injected17 = true;
            ((BlockedUserListInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectBlockedUserListActivity((BlockedUserListActivity) UnsafeCasts.unsafeCast(this));
        }
    }

}
