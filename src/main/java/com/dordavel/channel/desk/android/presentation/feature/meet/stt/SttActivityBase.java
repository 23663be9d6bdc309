/*
 * Base for ChatTypeActivity screens that runs dependency injection once per instance. The
 * constructor registers a context-available callback, and that callback calls inject(), which
 * passes the activity to SttActivityInjector.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.stt;

import android.content.Context;

import app.activity.base.ChatTypeActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class SttActivityBase extends ChatTypeActivity {
    /**
     * Set before the injector call, so later calls to inject() do nothing, even if the first call
     * threw.
     */
    private boolean injected = false;

    SttActivityBase() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SttActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (SttAndParticipantsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
