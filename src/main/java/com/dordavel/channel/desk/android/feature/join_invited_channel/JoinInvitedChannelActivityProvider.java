/*
 * Converts an Activity into a JoinInvitedChannelActivity with JoinInvitedChannelActivityCast and
 * returns the value Preconditions.checkNotNullFromProvides produces for it.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JoinInvitedChannelActivityProvider implements Factory<JoinInvitedChannelActivity> {

  private final Provider<Activity> activityProvider;

  public JoinInvitedChannelActivityProvider(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public JoinInvitedChannelActivity get() {
    return provide(activityProvider.get());
  }

  public static JoinInvitedChannelActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(JoinInvitedChannelActivityCast.INSTANCE.toJoinInvitedChannelActivity(activity));
  }
}
