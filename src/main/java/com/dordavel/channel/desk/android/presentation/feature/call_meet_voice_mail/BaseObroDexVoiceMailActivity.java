/*
 * Abstract ChatTypeActivity base that injects dependencies into a ObroDexVoiceMailActivity. The
 * constructor registers a context-available listener that calls inject(). inject() runs once,
 * casting the object from m1 to ObroDexVoiceMailActivityInjector and passing it the activity.
 */
package com.dordavel.channel.desk.android.presentation.feature.call_meet_voice_mail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.activity.base.ChatTypeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseObroDexVoiceMailActivity extends ChatTypeActivity {
    /**
     * One-shot guard; inject() does nothing after its first call.
     */
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it; the listener registered
     * here triggers injection.
     */
    BaseObroDexVoiceMailActivity() {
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
            // Set before the injector call, so re-entry returns early and a throwing injection is
            // not retried.
            injected = true;
            ((ObroDexVoiceMailActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectObroDexVoiceMailActivity((ObroDexVoiceMailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
