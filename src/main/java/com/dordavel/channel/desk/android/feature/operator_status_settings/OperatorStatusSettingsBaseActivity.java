/*
 * Injects OperatorStatusSettingsActivity once. The constructor registers a listener that calls
 * inject when a context becomes available, and the injected flag makes later calls do nothing.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class OperatorStatusSettingsBaseActivity extends ChannelPushBase {
    private boolean injected;

    OperatorStatusSettingsBaseActivity() {
        injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener((Context context) -> inject());
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Both casts below throw ClassCastException if the objects are not of the expected
            // types.
            injected = true;
            ((OperatorStatusSettingsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((OperatorStatusSettingsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
