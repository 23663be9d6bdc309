/*
 * Supplies the user chat activity for an Activity. It casts through the lowercase shared field
 * ManagerNotificationUserChatCaster.instance, then applies wq0.f_2.d.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_userchat;

import android.app.Activity;

import wq0.c_2;

public final class ManagerNotificationUserChatActivityProvider implements c_2<ManagerNotificationUserChatActivity> {
    public static ManagerNotificationUserChatActivity provide(Activity activity) {
        return wq0.f_2.d(ManagerNotificationUserChatCaster.instance.cast(activity));
    }

}
