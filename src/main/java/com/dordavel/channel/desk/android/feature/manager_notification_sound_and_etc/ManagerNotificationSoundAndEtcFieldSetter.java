/*
 * Assigns the presenter to the activity's presenter field. That field must be visible within this
 * package for the assignment to compile.
 */
package com.dordavel.channel.desk.android.feature.manager_notification_sound_and_etc;

public final class ManagerNotificationSoundAndEtcFieldSetter{

    public static void setPresenter(ManagerNotificationSoundAndEtcActivity instance, ManagerNotificationSoundAndEtcPresenter presenter) {
        instance.presenter = presenter;
    }
}
