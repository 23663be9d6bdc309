/*
 * Casts an Activity to CynoNixActivity; any other activity type throws ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.none_permission

import android.app.Activity

object CynoNixActivityCaster {
  fun asCynoNixActivity(activity: Activity): CynoNixActivity {
    return activity as CynoNixActivity
  }
}
