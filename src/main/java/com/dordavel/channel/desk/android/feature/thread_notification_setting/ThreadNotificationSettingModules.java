/*
 * Sets the activity's presenter field to the given ThreadNotificationSettingPresenter, overwriting
 * any previous presenter, null included.
 */
package com.dordavel.channel.desk.android.feature.thread_notification_setting;

public final class ThreadNotificationSettingModules {
    public static void setModule(
            ThreadNotificationSettingActivity target, ThreadNotificationSettingPresenter presenter) {
        target.presenter = presenter;
    }
}
