/*
 * Injects the notification importance screen's dependencies once per instance. The constructor
 * registers a listener, and when it is called back with a Context it calls inject(). inject()
 * casts the result of generatedComponent() to ManagerNotificationDefineImportanceInjector and passes it this
 * activity.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_define_importance;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManagerNotificationDefineImportanceBaseActivity<T extends ViewBinding> extends BaseNavigationActivity<T> {
    /**
     * Set before injecting, so repeat calls are ignored and a failed injection is not retried.
     */
    private boolean injected65 = false;

    /**
     * Package-private, so subclasses must be declared in this package.
     */
    ManagerNotificationDefineImportanceBaseActivity() {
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
        if (!injected65){
            injected65 = true;
            ((ManagerNotificationDefineImportanceInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ManagerNotificationDefineImportanceActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
