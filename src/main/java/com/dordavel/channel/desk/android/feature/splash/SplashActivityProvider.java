/*
 * Casts an Activity to SplashActivity via SplashCaster.INSTANCE and returns the value Preconditions.checkNotNullFromProvides
 * produces from it.
 */
package com.dordavel.channel.desk.android.feature.splash;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashActivityProvider implements Factory<SplashActivity> {

  public static SplashActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(SplashCaster.INSTANCE.asSplashActivity(activity));
  }
}
