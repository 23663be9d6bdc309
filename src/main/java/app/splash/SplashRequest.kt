/*
 * Starts the splash activity with the intent built by the factory, and adds no extras.
 */
package app.splash

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class SplashRequest(override val context: Context, override val intent: Intent) : LaunchContext {
    fun start() {
        context.startActivity(intent)
    }
}
