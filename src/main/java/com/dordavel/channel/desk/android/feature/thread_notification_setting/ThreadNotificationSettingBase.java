/*
 * Adds one-time dependency injection on top of NotificationSettingActivity for the thread
 * notification screen. The constructor registers a context-available listener that calls inject.
 * inject casts m1's result to ThreadNotificationSettingInjector and passes it this instance, cast
 * to ThreadNotificationSettingActivity.
 */
package com.dordavel.channel.desk.android.feature.thread_notification_setting;

import android.content.Context;

import notificationsetting.NotificationSettingActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class ThreadNotificationSettingBase extends NotificationSettingActivity {
    /**
     * Tracks whether injection has happened, so inject is idempotent.
     */
    private boolean injected = false;

    ThreadNotificationSettingBase() {
        // Registration happens during construction, ahead of context availability, so the first
        // callback can trigger injection.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ThreadNotificationSettingBase.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            // Marked before injecting; if injectActivity throws, no later call will try again.
            injected = true;

            ((ThreadNotificationSettingInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectActivity((ThreadNotificationSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
