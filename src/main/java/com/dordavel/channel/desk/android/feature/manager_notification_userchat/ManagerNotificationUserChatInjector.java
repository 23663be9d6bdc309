/*
 * Contract the base activity calls once to inject this activity.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_userchat;

public interface ManagerNotificationUserChatInjector {

    void inject(ManagerNotificationUserChatActivity activity);

}
