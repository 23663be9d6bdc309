/*
 * Declares the one inject method that CreateChannelBaseActivity calls on its activity.
 */
package com.dordavel.channel.desk.android.feature.create_channel;

public interface CreateChannelComponent {
  void inject(CreateChannelActivity activity);
}
