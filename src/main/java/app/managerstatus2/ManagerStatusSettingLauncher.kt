/*
 * Holds a context and a prepared intent, and start() launches the activity from them.
 */
package app.managerstatus2

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class ManagerStatusSettingLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun start() = context.startActivity(intent)
}
