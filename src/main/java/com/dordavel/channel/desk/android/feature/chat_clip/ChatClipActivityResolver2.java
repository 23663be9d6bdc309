/*
 * Converts an Activity into a ChatClipActivity through
 * ChatClipActivityResolver.INSTANCE.asChatClipActivity.
 */
package com.dordavel.channel.desk.android.feature.chat_clip;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChatClipActivityResolver2 implements Factory<ChatClipActivity> {
  private final Provider<Activity> activityProvider;

  public ChatClipActivityResolver2(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ChatClipActivity get() {
    return resolve(activityProvider.get());
  }
  // Resolves the given activity as a ChatClipActivity, which must not be null.
  public static ChatClipActivity resolve(Activity activity) {
    // If the conversion returns null, a NullPointerException is thrown instead of returning null.
    return Preconditions.checkNotNullFromProvides(ChatClipActivityResolver.INSTANCE.asChatClipActivity(activity));
  }
}
