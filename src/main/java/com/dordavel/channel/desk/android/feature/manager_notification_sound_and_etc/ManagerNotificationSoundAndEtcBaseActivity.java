/*
 * Injects the sound-and-other notification screen's dependencies once per instance. The
 * constructor registers a listener, and its callback calls inject(). inject() casts the result of
 * generatedComponent() to ManagerNotificationSoundAndEtcInjector and passes this activity to it.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManagerNotificationSoundAndEtcBaseActivity<T extends ViewBinding> extends BaseNavigationActivity<T> {

    /**
     * Set before injecting, so repeat calls are ignored and a failed injection is not retried.
     */
    private boolean injected66 = false;

    /**
     * Package-private, so subclasses must be declared in this package.
     */
    ManagerNotificationSoundAndEtcBaseActivity() {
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
        if (!injected66){
            injected66 = true;
            ((ManagerNotificationSoundAndEtcInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ManagerNotificationSoundAndEtcActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
