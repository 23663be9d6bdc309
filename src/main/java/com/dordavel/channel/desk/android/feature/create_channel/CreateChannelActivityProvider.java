/*
 * The static provide method turns a plain Activity into a CreateChannelActivity through
 * CreateChannelActivityCaster. It then returns whatever wq0.f_2.d gives back for that result.
 */
package com.dordavel.channel.desk.android.feature.create_channel;

import android.app.Activity;

import wq0.c_2;

public final class CreateChannelActivityProvider implements c_2<CreateChannelActivity> {
  public static CreateChannelActivity provide(Activity instance) {
    return wq0.f_2.d(CreateChannelActivityCaster.INSTANCE.asCreateChannelActivity(instance));
  }
}
