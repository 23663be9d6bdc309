/*
 * Supplies the scheduled preset activity's dependencies on top of ChatTypeActivity: a listener
 * registered in the constructor calls inject() when the context is ready, and inject() casts the
 * component to BrilaTraActivityInjector and injects the activity.
 */
package com.dordavel.channel.desk.android.feature.scheduled_preset;

import android.content.Context;

import app.activity.base.ChatTypeActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_BrilaTraActivity extends ChatTypeActivity {
    private boolean injected = false;

    Hilt_BrilaTraActivity() {
        super();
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

    @Override
    protected void inject() {
        if (!injected) {
            // Set before the casts, so even if injection throws, later calls will not retry it.
            injected = true;
            ((BrilaTraActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (BrilaTraActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
