/*
 * Holds a prepared TeamActivity intent and its context; start adds the teamId extra and launches
 * the activity.
 */
package app.team.intent

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class TeamLaunchRequest internal constructor(
    override val context: Context,
    override val intent: Intent
): LaunchContext {
    fun start(
        teamId: String
    ) {
        // This writes into the stored intent, so a later start overwrites the earlier teamId.
        intent.teamId(teamId)
        context.startActivity(intent)
    }

    private fun Intent.teamId(
        teamId: String
    ) = putExtra("teamId", teamId)
}
