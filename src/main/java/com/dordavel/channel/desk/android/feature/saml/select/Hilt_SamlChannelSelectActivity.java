/*
 * Performs dependency injection for the SAML channel select activity: registration happens in the
 * constructor, the context-available callback triggers inject(), and inject() obtains the
 * component through GeneratedComponentManager and calls SamlChannelSelectActivityInjector.inject with this
 * activity.
 */
package com.dordavel.channel.desk.android.feature.saml.select;

import android.content.Context;

import app.activity.base.BaseComposeActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class Hilt_SamlChannelSelectActivity extends BaseComposeActivity {
    private boolean injected = false;

    Hilt_SamlChannelSelectActivity() {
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
        // Guarded so the injector runs at most once, however often inject() is called.
        if (!injected) {
            injected = true;
            ((SamlChannelSelectActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (SamlChannelSelectActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
