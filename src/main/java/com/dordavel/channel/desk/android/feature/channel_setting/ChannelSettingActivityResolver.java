/*
 * Turns a plain Activity into a ChannelSettingActivity through ActivityCaster and
 * rejects a null result.
 */
package com.dordavel.channel.desk.android.feature.channel_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChannelSettingActivityResolver implements Factory<ChannelSettingActivity> {
  private final Provider<Activity> activityProvider;

  public ChannelSettingActivityResolver(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ChannelSettingActivity get() {
    return resolve(activityProvider.get());
  }
  // Resolves the given activity as a ChannelSettingActivity, which must not be null.
  public static ChannelSettingActivity resolve(Activity activity) {
    // checkNotNullFromProvides throws NullPointerException if asChannelSettingActivity yields null, so callers
    // never get null back.
    return Preconditions.checkNotNullFromProvides(ActivityCaster.INSTANCE.asChannelSettingActivity(activity));
  }
}
