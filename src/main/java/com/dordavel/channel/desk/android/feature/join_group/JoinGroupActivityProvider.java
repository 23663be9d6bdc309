/*
 * Turns an Activity into a JoinGroupActivity through JoinGroupActivityCaster and returns it via
 * Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.join_group;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JoinGroupActivityProvider implements Factory<JoinGroupActivity> {

  private final Provider<Activity> activityProvider;

  public JoinGroupActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public JoinGroupActivity get() {
    return provide(activityProvider.get());
  }

  public static JoinGroupActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(JoinGroupActivityCaster.INSTANCE.from(activity));
  }
}
