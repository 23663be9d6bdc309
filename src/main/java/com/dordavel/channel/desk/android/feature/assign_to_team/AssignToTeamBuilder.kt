package com.dordavel.channel.desk.android.feature.assign_to_team

import android.app.Activity
import intentbuilder.BaseIntentBuilder

/**
 * Builds the picker's launch intent; withTeamId stores the current team in the arguments model and
 * returns the builder for chaining.
 */
class AssignToTeamBuilder(activity: Activity) :
  BaseIntentBuilder<AssignToTeamBuilder, AssignToTeamArguments>(
    activity,
    AssignToTeamActivity::class.java,
    AssignToTeamArguments()
  ) {
  fun withTeamId(teamId: String?): AssignToTeamBuilder = this.apply { model.teamId = teamId }
}
