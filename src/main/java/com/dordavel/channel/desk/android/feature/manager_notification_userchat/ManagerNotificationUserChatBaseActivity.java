/*
 * Injects the user chat notification screen's dependencies once per instance. The constructor
 * registers a listener whose callback calls inject(). inject() casts the result of generatedComponent() to
 * ManagerNotificationUserChatInjector and hands it this activity.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_userchat;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManagerNotificationUserChatBaseActivity<T extends ViewBinding> extends BaseNavigationActivity<T> {
    /**
     * Set before injecting, so repeat calls are ignored and a failed injection is not retried.
     */
    private boolean injected69 = false;

    /**
     * Package-private, so subclasses must be declared in this package.
     */
    ManagerNotificationUserChatBaseActivity() {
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
        if (!injected69){
            injected69 = true;
            ((ManagerNotificationUserChatInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ManagerNotificationUserChatActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
