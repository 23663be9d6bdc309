/*
 * Turns a plain Activity into a ChannelSettingActivity through ChannelSettingActivityHelper and
 * rejects a null result.
 */
package com.dordavel.channel.desk.android.feature.channel_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelSettingActivityResolver implements Factory<ChannelSettingActivity> {
  // Resolves the given activity as a ChannelSettingActivity, which must not be null.
  public static ChannelSettingActivity resolve(Activity activity) {
    // checkNotNullFromProvides throws NullPointerException if toActivity yields null, so callers
    // never get null back.
    return Preconditions.checkNotNullFromProvides(ChannelSettingActivityHelper.INSTANCE.toActivity(activity));
  }
}
