/*
 * Pairs a prepared intent with a context. launch adds the section id to that same intent and then
 * starts the activity it targets.
 */
package app.teamchat.section

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class SectionLauncher(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    private fun putSectionId(teamChatSectionId: String?, optionalExtra: Nothing?) {
        intent.putExtra("teamChatSectionId", teamChatSectionId)
    }

    fun launch(teamChatSectionId: String) {
        // Each launch writes into the one shared intent, so a second launch replaces the previous
        // section id.
        putSectionId(teamChatSectionId, null as Nothing?)
        context.startActivity(intent)
    }
}
