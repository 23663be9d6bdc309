/*
 * Writes a MeetNotificationSoundPresenter directly into the activity's presenter field,
 * overwriting any previous value; null is stored unchecked.
 */
package com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting;

public final class ManagerMeetNotificationSoundSettingSetter {

    public static void setSoundHelper(
            ManagerMeetNotificationSoundSettingActivity target,
            MeetNotificationSoundPresenter presenter
    ) {
        target.presenter = presenter;
    }
}
