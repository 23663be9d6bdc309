/*
 * Supplies the user chat activity for an Activity. It casts through the lowercase shared field
 * ManagerNotificationUserChatCaster.instance, then applies Preconditions.checkNotNullFromProvides.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_userchat;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagerNotificationUserChatActivityProvider implements Factory<ManagerNotificationUserChatActivity> {
    public static ManagerNotificationUserChatActivity provide(Activity activity) {
        return Preconditions.checkNotNullFromProvides(ManagerNotificationUserChatCaster.instance.cast(activity));
    }

}
