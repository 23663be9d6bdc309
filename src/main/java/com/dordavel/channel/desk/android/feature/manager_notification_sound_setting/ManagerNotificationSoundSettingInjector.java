/*
 * Contract the base activity calls once to inject this activity.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_setting;

public interface ManagerNotificationSoundSettingInjector {

    void inject(ManagerNotificationSoundSettingActivity activity);

}
