/*
 * Opens the device's email app from a screen, as the email verification screen does so that the
 * user can read the magic link or code: the main screen of the app that handles the email
 * category, in a task of its own. Nothing opens when no email app is installed.
 */
package launcher

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class ScreenLauncher private constructor(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    fun start() {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no email app to open
        }
    }

    companion object {
        fun create(activity: Activity): ScreenLauncher =
            ScreenLauncher(
                activity,
                Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
    }
}
