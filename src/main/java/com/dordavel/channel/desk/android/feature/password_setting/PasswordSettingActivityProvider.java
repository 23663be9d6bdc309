/*
 * The static provide method narrows a plain Activity to PasswordSettingActivity through
 * PasswordSettingActivityCaster and returns whatever wq0.f_2.d yields for it.
 */
package com.dordavel.channel.desk.android.feature.password_setting;

import android.app.Activity;

import wq0.c_2;

public final class PasswordSettingActivityProvider implements c_2<PasswordSettingActivity> {
    public static PasswordSettingActivity provide(Activity activity) {
        return wq0.f_2.d(PasswordSettingActivityCaster.instance.asPasswordSettingActivity(activity));
    }
}
