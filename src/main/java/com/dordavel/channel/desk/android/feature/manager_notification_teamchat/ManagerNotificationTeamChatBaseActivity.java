/*
 * Injects the team chat notification screen's dependencies once per instance. The constructor
 * registers a listener whose callback calls inject(). inject() casts the result of generatedComponent() to
 * ManagerNotificationTeamChatInjector and hands it this activity.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_teamchat;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManagerNotificationTeamChatBaseActivity<T extends ViewBinding> extends BaseNavigationActivity<T> {
    /**
     * Set before injecting, so repeat calls are ignored and a failed injection is not retried.
     */
    private boolean injected68 = false;

    /**
     * Package-private, so subclasses must be declared in this package.
     */
    ManagerNotificationTeamChatBaseActivity() {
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
        if (!injected68){
            injected68 = true;
            ((ManagerNotificationTeamChatInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ManagerNotificationTeamChatActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
