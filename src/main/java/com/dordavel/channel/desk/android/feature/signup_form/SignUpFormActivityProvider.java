/*
 * Turns a plain Activity into a SignUpFormActivity by way of SignUpFormActivityCaster, then passes
 * the result through Preconditions.checkNotNullFromProvides before returning it.
 */
package com.dordavel.channel.desk.android.feature.signup_form;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SignUpFormActivityProvider implements Factory<SignUpFormActivity> {
  private final Provider<Activity> activityProvider;

  public SignUpFormActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public SignUpFormActivity get() {
    return provideActivity(activityProvider.get());
  }

  public static SignUpFormActivity provideActivity(Activity activity) {
    return Preconditions.checkNotNullFromProvides(SignUpFormActivityCaster.INSTANCE.cast(activity));
  }
}
