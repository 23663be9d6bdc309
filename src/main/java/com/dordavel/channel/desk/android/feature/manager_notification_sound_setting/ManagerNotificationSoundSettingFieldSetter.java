/*
 * Assigns a SoundSettingPresenter to the activity's package-visible presenter field.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_setting;

public final class ManagerNotificationSoundSettingFieldSetter{

    public static void setPresenter(ManagerNotificationSoundSettingActivity instance, SoundSettingPresenter presenter) {
        instance.presenter = presenter;
    }
}
