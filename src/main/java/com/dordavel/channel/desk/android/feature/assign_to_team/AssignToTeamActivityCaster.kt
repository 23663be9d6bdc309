package com.dordavel.channel.desk.android.feature.assign_to_team

import android.app.Activity

/**
 * Unchecked cast; any other activity type throws ClassCastException.
 */
object AssignToTeamActivityCaster {
  fun cast(activity: Activity): AssignToTeamActivity {
    return activity as AssignToTeamActivity
  }
}
