/*
 * A prepared launch: the context an activity is started from and the intent that starts it. The
 * launchers and navigators hold both, and the app.extensions helpers change them (animation,
 * flags) before the launcher starts the intent.
 */
package app.activity.inject

import android.content.Context
import android.content.Intent

interface LaunchContext {
    val context: Context
    val intent: Intent
}
