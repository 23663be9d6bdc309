/*
 * Resolves a ThreadNotificationSettingActivity from any Activity. The activity goes through
 * ThreadNotificationSettingCaster.INSTANCE.cast and then wq0.f_2.d, whose result is returned. The
 * class is declared as wq0.c_2 of that activity type.
 */
package com.dordavel.channel.desk.android.feature.thread_notification_setting;

import android.app.Activity;

public final class ThreadNotificationSettingComponent
        implements wq0.c_2<ThreadNotificationSettingActivity> {
    public static ThreadNotificationSettingActivity resolveActivity(Activity activity) {
        return wq0.f_2.d(ThreadNotificationSettingCaster.INSTANCE.cast(activity));
    }
}
