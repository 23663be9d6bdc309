/*
 * Ties dependency injection for the message translation settings activity to Context availability.
 * The constructor registers a listener, and its callback calls inject(), which passes the activity
 * to MessageTranslationSettingsComponent.
 */
package com.dordavel.channel.desk.android.feature.message_translation_settings;

import android.content.Context;

import app.activity.base.BaseComposeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class BaseMessageTranslationSettingsActivity extends BaseComposeActivity {
    private boolean injected = false;

    BaseMessageTranslationSettingsActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BaseMessageTranslationSettingsActivity.this.inject();
            }
        });
    }

    // Runs the injection only once, on the first available context.
    @Override
    protected void inject() {
        if (!injected) {
            // Set before the component call, so later callbacks skip injection even if that call
            // threw. A result that is not a MessageTranslationSettingsActivity makes the cast
            // throw ClassCastException.
            injected = true;
            ((MessageTranslationSettingsComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectMessageTranslationSettingsActivity((MessageTranslationSettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
