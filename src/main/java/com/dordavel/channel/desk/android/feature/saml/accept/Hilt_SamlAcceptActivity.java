/*
 * Wires the SAML accept activity's dependencies once its context is available: the constructor
 * adds a listener that calls inject(), and inject() hands the activity to its component's
 * SamlAcceptActivityInjector, at most once per instance.
 */
package com.dordavel.channel.desk.android.feature.saml.accept;

import android.content.Context;

import app.activity.base.BaseComposeActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SamlAcceptActivity extends BaseComposeActivity {
    private boolean injected = false;

    Hilt_SamlAcceptActivity() {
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
            // The casts below throw ClassCastException unless this is a SamlAcceptActivity whose
            // component implements SamlAcceptActivityInjector.
            injected = true;
            ((SamlAcceptActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (SamlAcceptActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
