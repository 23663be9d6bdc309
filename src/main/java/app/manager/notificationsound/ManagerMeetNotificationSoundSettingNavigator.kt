/*
 * Builds the intent that opens the manager meet notification sound setting screen. Every
 * registered interceptor gets a chance to adjust it first, and then the channel and manager ids
 * are attached. createLauncher pairs that intent with its context in a launcher whose start call
 * opens the screen.
 */
package app.manager.notificationsound

import android.content.Context
import android.content.Intent
import app.activity.inject.HookContext
import app.activity.inject.IntentInterceptorRegistry
import com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting.ManagerMeetNotificationSoundSettingActivity

object ManagerMeetNotificationSoundSettingNavigator {
    fun createLauncher(
        context: Context,
        channelId: String,
        managerId: String,
    ): ManagerMeetNotificationSoundSettingLauncher {
        val intent = createIntent(context, channelId, managerId)
        return ManagerMeetNotificationSoundSettingLauncher(context, intent)
    }

    fun createIntent(
        context: Context,
        channelId: String,
        managerId: String,
    ): Intent {
        val intent = Intent(context, ManagerMeetNotificationSoundSettingActivity::class.java)

        // Interceptors run before the ids are put. Any same-named extra an interceptor adds is
        // therefore overwritten by the values below.
        IntentInterceptorRegistry.interceptors().forEach { interceptor ->
            interceptor.intercept(
                HookContext(
                    context,
                    intent,
                ),
            )
        }

        // These keys must match the ones the injector reads, or injection throws on the missing
        // extra.
        intent.putExtra("channelId", channelId)
        intent.putExtra("managerId", managerId)

        return intent
    }
}
