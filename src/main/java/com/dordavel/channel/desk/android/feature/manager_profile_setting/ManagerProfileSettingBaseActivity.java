/*
 * Injects the profile setting screen once per instance. Unlike its siblings, it has no type
 * parameter. The constructor registers a listener whose callback calls inject(), which casts the
 * result of generatedComponent() to ManagerProfileSettingInjector.
 */
package com.dordavel.channel.desk.android.feature.manager_profile_setting;

import android.content.Context;

import app.activity.base.ChannelPushBase;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManagerProfileSettingBaseActivity extends ChannelPushBase {
    /**
     * Set before injecting, so repeat calls are ignored and a failed injection is not retried.
     */
    private boolean injected70 = false;

    /**
     * Package-private, so subclasses must be declared in this package.
     */
    ManagerProfileSettingBaseActivity() {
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
        if (!injected70){
            injected70 = true;
            ((ManagerProfileSettingInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ManagerProfileSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
