/*
 * Injects the role setting screen once per instance. It extends PushBusFragment. The constructor
 * registers a listener whose callback calls inject(), and inject() hands this object to the
 * ManagerRoleSettingInjector obtained via generatedComponent().
 */
package com.dordavel.channel.desk.android.feature.manager_role_setting;

import android.content.Context;

import app.activity.base.PushBusFragment;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ManagerRoleSettingBaseActivity<T extends ViewBinding> extends PushBusFragment<T> {
    /**
     * Set before injecting, so repeat calls are ignored and a failed injection is not retried.
     */
    private boolean injected71 = false;

    /**
     * Package-private, so subclasses must be declared in this package.
     */
    ManagerRoleSettingBaseActivity() {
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
        if (!injected71){
            injected71 = true;
            ((ManagerRoleSettingInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((ManagerRoleSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
