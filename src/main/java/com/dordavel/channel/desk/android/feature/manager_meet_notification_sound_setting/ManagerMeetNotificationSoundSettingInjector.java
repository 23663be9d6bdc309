/*
 * Contract filling a ManagerMeetNotificationSoundSettingActivity;
 * ManagerMeetNotificationSoundSettingInjectorBase.inject() calls it.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting;

public interface ManagerMeetNotificationSoundSettingInjector {
    void injectMeetNotificationActivity(ManagerMeetNotificationSoundSettingActivity target);
}
