/*
 * Static setters write dependencies straight into fields of a ChannelDeskApplication, so those
 * fields must be public to be reachable from this package.
 */
package app.di2;

import com.dordavel.channel.desk.android.feature.app_lock.AppLockLauncher;
import com.dordavel.channel.desk.android.global.ChannelDeskApplication;

import app.meet.diagnostics.MeetLogger;
import okhttp3.OkHttpClient;
import dalriro.ActivityTracker;

public final class ApplicationFieldInjector {

    public static void setAppLockManager(ChannelDeskApplication instance, AppLockLauncher appLockManager) {
        instance.appLockManager = appLockManager;
    }

    /**
     * Stores the OkHttpClient argument in baseOkHttpClient; each setter's name differs from
     * the field it writes, so match setters by the field they assign.
     */
    public static void setNotificationManager(ChannelDeskApplication instance, OkHttpClient notificationManager) {
        instance.baseOkHttpClient = notificationManager;
    }

    public static void setChatManager(ChannelDeskApplication instance, MeetLogger chatManager) {
        instance.meetLogger = chatManager;
    }

    public static void setOperatorManager(ChannelDeskApplication instance, ActivityTracker operatorManager) {
        instance.resumedActivityTracker = operatorManager;
    }
}
