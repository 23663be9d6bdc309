/*
 * Turns a plain Activity into a DirectChatNotificationActivity by casting it through
 * DirectChatActivityCaster and returning what f_2.d gives back.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat;

import android.app.Activity;

import wq0.c_2;
import wq0.f_2;

public final class DirectChatNotificationActivityProvider implements c_2<DirectChatNotificationActivity> {
   /**
    * The cast fails unless the passed activity is a DirectChatNotificationActivity.
    */
   public static DirectChatNotificationActivity provide(Activity activity) {
      return f_2.d(DirectChatActivityCaster.INSTANCE.cast(activity));
   }
}
