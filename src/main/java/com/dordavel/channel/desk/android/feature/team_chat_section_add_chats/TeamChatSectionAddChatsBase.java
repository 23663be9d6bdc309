/*
 * Injects dependencies into the add-chats screen on first context availability. The constructor's
 * listener calls inject. inject casts m1's result to TeamChatSectionAddChatsInjector and hands it
 * this instance as a TeamChatSectionAddChatsActivity.
 */
package com.dordavel.channel.desk.android.feature.team_chat_section_add_chats;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class TeamChatSectionAddChatsBase extends ChannelPushBase {
    private boolean injected = false;

    TeamChatSectionAddChatsBase() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                TeamChatSectionAddChatsBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        // A second call returns at once. The flag is set first, so an exception thrown during
        // injection also blocks any retry.
        if (!injected) {
            injected = true;

            ((TeamChatSectionAddChatsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((TeamChatSectionAddChatsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
