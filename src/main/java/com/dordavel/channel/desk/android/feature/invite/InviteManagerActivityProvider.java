/*
 * Casts an Activity to InviteManagerActivity with InviteActivityCaster.INSTANCE and returns the
 * result after Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.invite;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InviteManagerActivityProvider implements Factory<InviteManagerActivity> {
  private final Provider<Activity> activityProvider;

  public InviteManagerActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public InviteManagerActivity get() {
    return provide(activityProvider.get());
  }

  public static InviteManagerActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(InviteActivityCaster.INSTANCE.cast(activity));
  }
}
