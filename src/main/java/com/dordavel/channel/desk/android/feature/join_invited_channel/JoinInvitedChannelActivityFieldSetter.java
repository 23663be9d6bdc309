/*
 * Stores a JoinInvitedChannelView in the activity's field named presenter, replacing the old
 * value.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel;

public final class JoinInvitedChannelActivityFieldSetter {

  public static void setComponent(JoinInvitedChannelActivity activity, JoinInvitedChannelView presenter) {
    activity.presenter = presenter;
  }
}
