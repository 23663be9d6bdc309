/*
 * Stateless lookup: provideActivity asks ActivitiesFilterActivityResolver.INSTANCE for the given
 * activity and returns that result after passing it through Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.activities_filter;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivitiesFilterActivityProvider implements Factory<ActivitiesFilterActivity> {
  private final Provider<Activity> activityProvider;

  public ActivitiesFilterActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivitiesFilterActivity get() {
    return provideActivity(activityProvider.get());
  }
  public static ActivitiesFilterActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(ActivitiesFilterActivityResolver.INSTANCE.resolve(activity));
  }
}
