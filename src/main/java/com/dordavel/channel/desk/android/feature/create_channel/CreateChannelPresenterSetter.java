/*
 * Stores the given presenter straight into the activity's presenter field, overwriting any earlier
 * value, null included.
 */
package com.dordavel.channel.desk.android.feature.create_channel;

public final class CreateChannelPresenterSetter {
  public static void setPresenter(CreateChannelActivity instance,
      CreateChannelPresenterContract presenter) {
    instance.presenter = presenter;
  }
}
