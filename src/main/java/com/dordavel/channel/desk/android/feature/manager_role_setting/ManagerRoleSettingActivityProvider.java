/*
 * Supplies the role setting activity for an Activity through
 * ManagerRoleSettingActivityCaster.INSTANCE, then f_2.d.
 */
package com.dordavel.channel.desk.android.feature.manager_role_setting;

import android.app.Activity;

import wq0.f_2;

public final class ManagerRoleSettingActivityProvider implements wq0.c_2<ManagerRoleSettingActivity> {
    public static ManagerRoleSettingActivity provide(Activity activity) {
        return f_2.d(ManagerRoleSettingActivityCaster.INSTANCE.asManagerRoleSettingActivity(activity));
    }

}
