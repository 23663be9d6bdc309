/*
 * Abstract ChannelPushBase subclass that injects its members when a context first becomes
 * available. The constructor registers a listener whose callback runs inject(). inject() reaches
 * MeetAlertDeviceSettingsActivityComponent through UnsafeCasts.unsafeCast(this), GeneratedComponentManagerHolder and generatedComponent(), and passes a
 * MeetAlertDeviceSettingsActivityActivity.
 */
package com.dordavel.channel.desk.android.feature.meet_alert_device_settings;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class MeetAlertDeviceSettingsActivityBase extends ChannelPushBase {
    private boolean injected = false;

    MeetAlertDeviceSettingsActivityBase() {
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


    // Member injection runs only once, on the first available context.
    @Override
    protected void inject() {
        if (injected) {
            return;
        }
        // The flag is set before the lookup, so a throwing lookup or a failed cast is not retried.
        injected = true;
        ((MeetAlertDeviceSettingsActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectActivity((MeetAlertDeviceSettingsActivityActivity) UnsafeCasts.unsafeCast(this));
    }
}
