/*
 * Generic base for PasswordSettingActivity, parameterized by a type bounded by ViewBinding. It injects
 * dependencies once per instance when the context-available listener registered in the constructor
 * fires, and the injected flag blocks repeats.
 */
package com.dordavel.channel.desk.android.feature.password_setting;

import android.content.Context;

import app.activity.base.BaseNavigationActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.viewbinding.ViewBinding;

public abstract class PasswordSettingBaseActivity<T extends ViewBinding>
        extends BaseNavigationActivity<T> {
    private boolean injected;

    PasswordSettingBaseActivity() {
        injected = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener((Context context) -> inject());
    }

    @Override
    protected void inject() {
        // The flag is set before injecting, so a failure is not retried.
        if (!injected) {
            injected = true;
            ((PasswordSettingInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .inject((PasswordSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
