/*
 * Casts an Activity to LogoutActivity with LogoutActivityCast and returns it after wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.logout;

import android.app.Activity;

public final class LogoutActivityProvider implements wq0.c_2<LogoutActivity> {

  public static LogoutActivity provide(Activity activity) {
    return wq0.f_2.d(LogoutActivityCast.INSTANCE.toLogoutActivity(activity));
  }
}
