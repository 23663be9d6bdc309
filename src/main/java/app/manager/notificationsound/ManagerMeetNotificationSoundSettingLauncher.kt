/*
 * Pairs a context with a prepared intent as a LaunchContext, and opens the screen through
 * startActivity.
 */
package app.manager.notificationsound

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class ManagerMeetNotificationSoundSettingLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun start() {
        context.startActivity(intent)
    }
}
