/*
 * Converts an Activity into a JoinInvitedChannelActivity with JoinInvitedChannelActivityCast and
 * returns the value wq0.f_2.d produces for it.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel;

import android.app.Activity;

import wq0.c_2;

public final class JoinInvitedChannelActivityProvider implements c_2<JoinInvitedChannelActivity> {

  public static JoinInvitedChannelActivity provide(Activity activity) {
    return wq0.f_2.d(JoinInvitedChannelActivityCast.INSTANCE.toJoinInvitedChannelActivity(activity));
  }
}
