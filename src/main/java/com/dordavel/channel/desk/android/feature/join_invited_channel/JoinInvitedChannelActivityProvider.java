/*
 * Converts an Activity into a JoinInvitedChannelActivity with JoinInvitedChannelActivityCast and
 * returns the value Preconditions.checkNotNullFromProvides produces for it.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinInvitedChannelActivityProvider implements Factory<JoinInvitedChannelActivity> {

  public static JoinInvitedChannelActivity provide(Activity activity) {
    return Preconditions.checkNotNullFromProvides(JoinInvitedChannelActivityCast.INSTANCE.toJoinInvitedChannelActivity(activity));
  }
}
