/*
 * Adds meetId to the factory's intent and then starts CurrentParticipantsInMeetActivity with it.
 */
package app.drarobex

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class CurrentParticipantsInMeetLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {

    /**
     * The intent is changed in place, so a later call replaces the earlier meetId.
     */
    fun launch(meetId: String) {
        putMeetId(meetId)

        context.startActivity(intent)
    }

    private fun putMeetId(meetId: String) {
        intent.putExtra("meetId", meetId)
    }
}
