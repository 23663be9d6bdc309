/*
 * Casts an Activity to LogoutActivity with LogoutActivityCast and returns it after Preconditions.checkNotNullFromProvides;
 * as a Factory, it does so for the activity its provider gives.
 */
package com.dordavel.channel.desk.android.feature.logout;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LogoutActivityProvider implements Factory<LogoutActivity> {
  private final Provider<Activity> activityProvider;

  public LogoutActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public LogoutActivity get() {
    return provide(activityProvider.get());
  }

  public static LogoutActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(LogoutActivityCast.INSTANCE.toLogoutActivity(activity));
  }
}
