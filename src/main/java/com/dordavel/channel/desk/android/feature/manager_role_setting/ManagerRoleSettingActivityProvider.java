/*
 * Supplies the role setting activity for an Activity through
 * ManagerRoleSettingActivityCaster.INSTANCE, then Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_role_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerRoleSettingActivityProvider implements Factory<ManagerRoleSettingActivity> {
    public static ManagerRoleSettingActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ManagerRoleSettingActivityCaster.INSTANCE.asManagerRoleSettingActivity(activity));
    }

}
