/*
 * Abstract ChannelPushBase base that injects dependencies into a ChatAutoAssignableTypesActivity;
 * its name differs from that activity class's name. The constructor registers a context-available
 * listener that calls inject(). inject() passes the activity once to the
 * ChatAutoAssignableTypesActivityInjector obtained through m1.
 */
package com.dordavel.channel.desk.android.presentation.feature.chat_assignable_types;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseChatAssignableTypesActivity extends ChannelPushBase {
    /**
     * Becomes true on the first inject() call; later calls are ignored.
     */
    private boolean injected = false;

    /**
     * Package-private; registering here ensures that injection happens when the context arrives.
     */
    BaseChatAssignableTypesActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    // Injects the dependencies once, as soon as a context is available.
    @Override
    protected void inject() {
        if (!injected) {
            // Set first, so a nested call cannot inject twice and a failed injection is not
            // repeated.
            injected = true;
            ((ChatAutoAssignableTypesActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectChatAutoAssignableTypesActivity((ChatAutoAssignableTypesActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
