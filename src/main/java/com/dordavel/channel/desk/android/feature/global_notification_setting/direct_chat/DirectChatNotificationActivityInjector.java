/*
 * Writes the given presenter straight into the activity's presenter field, storing whatever is
 * passed, including null.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat;

public final class DirectChatNotificationActivityInjector {
   public static void assignLoader(DirectChatNotificationActivity activity, DirectChatNotificationPresenter presenter) {
      activity.presenter = presenter;
   }
}
