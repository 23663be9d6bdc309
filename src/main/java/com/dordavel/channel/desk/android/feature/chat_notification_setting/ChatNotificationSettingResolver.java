/*
 * Converts an Activity to a ChatNotificationSettingActivity through
 * ChatNotificationSettingActivityHelper and refuses to return null.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatNotificationSettingResolver implements Factory<ChatNotificationSettingActivity> {
  // Resolves the given activity as a ChatNotificationSettingActivity, which must not be null.
  public static ChatNotificationSettingActivity resolve(Activity activity) {
    // When toActivity yields null, checkNotNullFromProvides throws NullPointerException, so a
    // missing activity fails here rather than later.
    return Preconditions.checkNotNullFromProvides(ChatNotificationSettingActivityHelper.INSTANCE.toActivity(activity));
  }
}
