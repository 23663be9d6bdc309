/*
 * The static provide method narrows a plain Activity to PasswordSettingActivity through
 * PasswordSettingActivityCaster and returns whatever Preconditions.checkNotNullFromProvides yields for it.
 */
package com.dordavel.channel.desk.android.feature.password_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PasswordSettingActivityProvider implements Factory<PasswordSettingActivity> {
    public static PasswordSettingActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(PasswordSettingActivityCaster.instance.asPasswordSettingActivity(activity));
    }
}
