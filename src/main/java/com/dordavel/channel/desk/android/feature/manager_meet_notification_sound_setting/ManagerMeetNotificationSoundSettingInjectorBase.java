/*
 * Injects a ManagerMeetNotificationSoundSettingActivity once a context becomes available. The
 * constructor registers a OnContextAvailableListener listener whose callback calls inject(). inject() casts the generatedComponent()
 * result of a GeneratedComponentManagerHolder to ManagerMeetNotificationSoundSettingInjector and hands it the object from
 * UnsafeCasts.unsafeCast(this), cast to that activity type.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting;

import android.content.Context;

import app.activity.base.PushBusFragment;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;

/**
 * context가 준비되면 {@link #inject()}로 의존성을 한 번만 주입한다.
 */
public abstract class ManagerMeetNotificationSoundSettingInjectorBase<T extends ViewBinding> extends PushBusFragment<T> {

    private boolean injected = false;

    ManagerMeetNotificationSoundSettingInjectorBase() {
        // Package-private, so only same-package subclasses can extend it.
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
            // Flipped first: any later call returns at once, even if the injector call throws.
            injected = true;
            ((ManagerMeetNotificationSoundSettingInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMeetNotificationActivity((ManagerMeetNotificationSoundSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
