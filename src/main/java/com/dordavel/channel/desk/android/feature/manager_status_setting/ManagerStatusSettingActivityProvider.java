/*
 * Converts an Activity to a ManagerStatusSettingActivity through
 * ManagerStatusSettingActivityResolver.instance, then returns the result of passing that value to
 * Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_status_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerStatusSettingActivityProvider implements Factory<ManagerStatusSettingActivity> {

    public static ManagerStatusSettingActivity provideActivity(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ManagerStatusSettingActivityResolver.instance.asManagerStatusSettingActivity(activity));
    }
}
