/*
 * The static provide method turns a plain Activity into a CreateChannelActivity through
 * CreateChannelActivityCaster. It then returns whatever Preconditions.checkNotNullFromProvides gives back for that result.
 */
package com.dordavel.channel.desk.android.feature.create_channel;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CreateChannelActivityProvider implements Factory<CreateChannelActivity> {
  private final Provider<Activity> instanceProvider;

  public CreateChannelActivityProvider(Provider<Activity> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public CreateChannelActivity get() {
    return provide(instanceProvider.get());
  }

  public static CreateChannelActivity provide(Activity instance) {
    return Preconditions.checkNotNullFromProvides(CreateChannelActivityCaster.INSTANCE.asCreateChannelActivity(instance));
  }
}
