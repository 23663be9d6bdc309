package com.dordavel.channel.desk.android.feature.assign_to_team

import android.content.Intent
import intentbuilder.IntentParams
import app.util2.IntentBuilder

/**
 * Carries the current team id under the "EXTRA_TEAM_ID" key, written in applyTo after the base
 * params and read back in onPrepareIntent.
 */
class AssignToTeamArguments : IntentParams() {
  var teamId: String? = null

  override fun applyTo(intentUtils: IntentBuilder) {
    super.applyTo(intentUtils)
    intentUtils.putExtra("EXTRA_TEAM_ID", teamId)
  }

  override fun onPrepareIntent(intent: Intent) {
    teamId = intent.getString("EXTRA_TEAM_ID")
  }
}
