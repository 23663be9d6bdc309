/*
 * Turns a plain Activity into a DirectChatNotificationActivity by casting it through
 * DirectChatActivityCaster and returning what Preconditions.checkNotNullFromProvides gives back.
 */
package com.dordavel.channel.desk.android.feature.global_notification_setting.direct_chat;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DirectChatNotificationActivityProvider implements Factory<DirectChatNotificationActivity> {
   private final Provider<Activity> activityProvider;

   public DirectChatNotificationActivityProvider(Provider<Activity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   @Override
   public DirectChatNotificationActivity get() {
      return provide(activityProvider.get());
   }

   /**
    * The cast fails unless the passed activity is a DirectChatNotificationActivity.
    */
   public static DirectChatNotificationActivity provide(Activity activity) {
      return Preconditions.checkNotNullFromProvides(DirectChatActivityCaster.INSTANCE.cast(activity));
   }
}
