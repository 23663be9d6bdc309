/*
 * Injects the notification sound setting screen's dependencies once per instance. The constructor
 * registers a listener whose callback calls inject(). inject() casts the result of generatedComponent() to
 * ManagerNotificationSoundSettingInjector and passes this activity to it.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_setting;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManagerNotificationSoundSettingBaseActivity<T extends ViewBinding> extends BaseNavigationActivity<T> {
    /**
     * Set before injecting, so repeat calls are ignored and a failed injection is not retried.
     */
    private boolean injected67 = false;

    /**
     * Package-private, so subclasses must be declared in this package.
     */
    ManagerNotificationSoundSettingBaseActivity() {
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
        if (!injected67){
            injected67 = true;
            ((ManagerNotificationSoundSettingInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ManagerNotificationSoundSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
