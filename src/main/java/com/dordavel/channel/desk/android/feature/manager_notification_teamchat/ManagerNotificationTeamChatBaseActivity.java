/*
 * Injects the team chat notification screen's dependencies once per instance. The constructor
 * registers a listener whose callback calls inject(). inject() casts the result of m1() to
 * ManagerNotificationTeamChatInjector and hands it this activity.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_teamchat;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import k.b_2;
import m8.a_2;

public abstract class ManagerNotificationTeamChatBaseActivity<T extends a_2> extends BaseNavigationActivity<T> {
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
        addOnContextAvailableListener(new b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected68){
            injected68 = true;
            ((ManagerNotificationTeamChatInjector) ((vq0.c_2) vq0.e_2.a(this)).m1())
                    .inject((ManagerNotificationTeamChatActivity) vq0.e_2.a(this));
        }
    }
}
