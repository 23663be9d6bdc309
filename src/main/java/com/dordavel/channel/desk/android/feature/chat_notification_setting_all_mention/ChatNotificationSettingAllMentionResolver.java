/*
 * Maps an Activity to a ChatNotificationSettingAllMentionActivity through
 * ChatNotificationSettingAllMentionHelper, and never returns null.
 */
package com.dordavel.channel.desk.android.feature.chat_notification_setting_all_mention;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatNotificationSettingAllMentionResolver implements Factory<ChatNotificationSettingAllMentionActivity> {
  // Resolves the given activity as a ChatNotificationSettingAllMentionActivity, which must not be null.
  public static ChatNotificationSettingAllMentionActivity resolve(Activity activity) {
    // checkNotNullFromProvides turns a null result from toActivity into a NullPointerException
    // thrown at this point.
    return Preconditions.checkNotNullFromProvides(ChatNotificationSettingAllMentionHelper.INSTANCE.toActivity(activity));
  }
}
