/*
 * Holds a prepared intent and the context that launches it; start adds the original team chat
 * section id extra before starting the activity, so the launched intent carries it.
 */
package melnono

import app.activity.inject.LaunchContext
import android.content.Context
import android.content.Intent

class ZalnoRaRequest(
    override val context: Context,
    override val intent: Intent,
) : LaunchContext {
    fun start(originalTeamChatSectionId: String) {
        putOriginalTeamChatSectionId(
            originalTeamChatSectionId = originalTeamChatSectionId,
            optionalExtra = null,
        )
        context.startActivity(intent)
    }

    private fun putOriginalTeamChatSectionId(
        originalTeamChatSectionId: String,
        optionalExtra: ZalnoRaOptionalExtra?,
    ) {
        intent.putExtra(
            "originalTeamChatSectionId",
            originalTeamChatSectionId,
        )
    }
}
