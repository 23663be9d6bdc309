/*
 * Injects the SAML enforce activity when its context first becomes available. The constructor
 * registers the listener, the listener calls inject(), and inject() looks up the component, casts
 * it to CalnoTiaActivityInjector and passes the activity in.
 */
package com.dordavel.channel.desk.android.feature.saml.error;

import android.content.Context;

import app.activity.base.BaseComposeActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_CalnoTiaActivity extends BaseComposeActivity {
    private boolean injected = false;

    Hilt_CalnoTiaActivity() {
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
            // Flipped before the injector runs, so repeated callbacks never inject twice.
            injected = true;
            ((CalnoTiaActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (CalnoTiaActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
