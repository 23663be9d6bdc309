/*
 * Injects TelteNoSearchActivity once per instance. A context-available listener added in
 * the constructor calls inject, and the injected flag skips every call after the first.
 */
package com.dordavel.channel.desk.android.feature.operator_setting_search;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class TelteNoSearchBaseActivity extends ChannelPushBase {
    private boolean injected;

    /**
     * The constructor is package-private, so only subclasses in this package can extend this
     * class.
     */
    TelteNoSearchBaseActivity() {
        injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener((Context context) -> inject());
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((TelteNoSearchActivityInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((TelteNoSearchActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
