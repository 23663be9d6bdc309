/*
 * Dependency hookup for the chat history compose screen. The constructor adds a context-available
 * listener that calls inject. inject casts m1's result to VelviFenChatHistoryInjector and passes it
 * this object, cast to VelviFenChatHistoryActivity.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class VelviFenChatHistoryBase extends BaseComposeActivity {
    /**
     * Once true, inject does nothing, so repeated context callbacks cannot inject twice.
     */
    private boolean injected = false;

    VelviFenChatHistoryBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                VelviFenChatHistoryBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;

            ((VelviFenChatHistoryInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((VelviFenChatHistoryActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
