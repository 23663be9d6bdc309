/*
 * Supplies the do-not-disturb settings activity from a plain Activity by converting it through
 * DoNotDisturbActivityCast and passing the result to wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.do_not_disturb_setting;

import android.app.Activity;

import wq0.c_2;

public final class DoNotDisturbSettingActivityProvider implements c_2<DoNotDisturbSettingActivity> {
  public static DoNotDisturbSettingActivity provideActivity(Activity activity) {
    return wq0.f_2.d(DoNotDisturbActivityCast.INSTANCE.asDoNotDisturbSettingActivity(activity));
  }
}
