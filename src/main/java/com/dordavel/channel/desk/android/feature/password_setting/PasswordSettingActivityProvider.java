/*
 * The static provide method narrows a plain Activity to PasswordSettingActivity through
 * PasswordSettingActivityCaster and returns whatever Preconditions.checkNotNullFromProvides yields for it.
 */
package com.dordavel.channel.desk.android.feature.password_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PasswordSettingActivityProvider implements Factory<PasswordSettingActivity> {
    private final Provider<Activity> activityProvider;

    public PasswordSettingActivityProvider(Provider<Activity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    @Override
    public PasswordSettingActivity get() {
        return provide(activityProvider.get());
    }

    public static PasswordSettingActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(PasswordSettingActivityCaster.INSTANCE.asPasswordSettingActivity(activity));
    }
}
