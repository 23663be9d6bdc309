package com.dordavel.channel.desk.android.feature.assign.activity

import android.app.Activity

/**
 * Unchecked cast; any other activity type throws ClassCastException.
 */
object AssignActivityCaster {
  fun cast(activity: Activity): AssignActivity {
    return activity as AssignActivity
  }
}
