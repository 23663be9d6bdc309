/*
 * Supplies the do-not-disturb settings activity from a plain Activity by converting it through
 * DoNotDisturbActivityCast and passing the result to Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.do_not_disturb_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DoNotDisturbSettingActivityProvider implements Factory<DoNotDisturbSettingActivity> {
  private final Provider<Activity> activityProvider;

  public DoNotDisturbSettingActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DoNotDisturbSettingActivity get() {
    return provideActivity(activityProvider.get());
  }
  public static DoNotDisturbSettingActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(DoNotDisturbActivityCast.INSTANCE.asDoNotDisturbSettingActivity(activity));
  }
}
