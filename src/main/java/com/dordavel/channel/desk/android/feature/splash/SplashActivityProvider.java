/*
 * Casts an Activity to SplashActivity via SplashCaster.INSTANCE and returns the value f_2.d
 * produces from it.
 */
package com.dordavel.channel.desk.android.feature.splash;

import android.app.Activity;

import wq0.c_2;
import wq0.f_2;

public final class SplashActivityProvider implements c_2<SplashActivity> {

  public static SplashActivity provideActivity(Activity activity) {
    return f_2.d(SplashCaster.INSTANCE.asSplashActivity(activity));
  }
}
