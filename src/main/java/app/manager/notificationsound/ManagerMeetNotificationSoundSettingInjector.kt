/*
 * Reads the channel and manager ids from the intent that opened the sound setting activity and
 * passes them to the activity's setters. inject is the only entry point.
 */
package app.manager.notificationsound

import com.dordavel.channel.desk.android.feature.manager_meet_notification_sound_setting.ManagerMeetNotificationSoundSettingActivity

class ManagerMeetNotificationSoundSettingInjector {
    private fun injectIdsFromIntent(activity: ManagerMeetNotificationSoundSettingActivity) {
        // The cast throws when the extra is absent, so the intent must carry both ids, as the
        // navigator's intents do.
        val channelId = activity.intent.getStringExtra("channelId") as String
        activity.channelId = channelId

        val managerId = activity.intent.getStringExtra("managerId") as String
        activity.managerId = managerId
    }

    fun inject(activity: ManagerMeetNotificationSoundSettingActivity) {
        injectIdsFromIntent(activity)
    }
}
