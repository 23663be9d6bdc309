/*
 * Returns the result of AppInfoActivityResolver.INSTANCE for the activity, passed through
 * wq0.f_2.d, and holds no state.
 */
package com.dordavel.channel.desk.android.feature.app_info;

import android.app.Activity;

import wq0.c_2;

public final class AppInfoActivityProvider implements c_2<AppInfoActivity> {
  public static AppInfoActivity provideActivity(Activity activity) {
    return wq0.f_2.d(AppInfoActivityResolver.INSTANCE.resolve(activity));
  }
}
