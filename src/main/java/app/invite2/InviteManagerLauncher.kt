/*
 * Pairs a context with its intent as a LaunchContext; launch starts that activity.
 */
package app.invite2

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class InviteManagerLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    fun launch() = context.startActivity(intent)
}
