/*
 * Defines the one inject call that JoinInvitedChannelActivityBase makes for its activity.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel;

public interface JoinInvitedChannelActivityInjector {

  void inject(JoinInvitedChannelActivity activity);
}
