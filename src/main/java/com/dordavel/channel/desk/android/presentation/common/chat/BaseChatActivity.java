/*
 * Abstract ChatTypeActivity base that injects dependencies into a ChatActivity. The constructor
 * registers a context-available listener, and that listener calls inject(). inject() casts the
 * object from m1 to ChatActivityInjector and passes it the activity.
 */
package com.dordavel.channel.desk.android.presentation.common.chat;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChatTypeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseChatActivity extends ChatTypeActivity {
    /**
     * Guards inject() so that any later call does nothing.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    BaseChatActivity() {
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
            // Set before the injector call, so a re-entrant call returns early. If injection
            // throws, the flag stays set and no retry happens.
            injected = true;
            ((ChatActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectChatActivity((ChatActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
