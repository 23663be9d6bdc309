/*
 * Adds meetId to the factory's intent and then starts LiveDraroBexActivity with it.
 */
package app.drarobex

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class LiveDraroBexLauncher(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {

    /**
     * The intent is changed in place, so repeated calls replace the earlier meetId before each
     * start.
     */
    fun launch(meetId: String) {
        putMeetId(meetId)

        context.startActivity(intent)
    }

    private fun putMeetId(meetId: String) {
        intent.putExtra("meetId", meetId)
    }
}
