/*
 * Casts an Activity to LogoutActivity with LogoutActivityCast and returns it after Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.logout;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogoutActivityProvider implements Factory<LogoutActivity> {

  public static LogoutActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(LogoutActivityCast.INSTANCE.toLogoutActivity(activity));
  }
}
