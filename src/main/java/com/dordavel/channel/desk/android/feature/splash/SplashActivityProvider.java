/*
 * Casts an Activity to SplashActivity via SplashCaster.INSTANCE and returns the value Preconditions.checkNotNullFromProvides
 * produces from it; as a Factory, it does so for the activity its provider gives.
 */
package com.dordavel.channel.desk.android.feature.splash;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplashActivityProvider implements Factory<SplashActivity> {
  private final Provider<Activity> activityProvider;

  public SplashActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SplashActivity get() {
    return provideActivity(activityProvider.get());
  }

  public static SplashActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(SplashCaster.INSTANCE.asSplashActivity(activity));
  }
}
