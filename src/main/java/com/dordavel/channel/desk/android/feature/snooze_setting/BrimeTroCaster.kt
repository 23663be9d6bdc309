/*
 * Casts an Activity to BrimeTroActivity; any other activity type throws ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.snooze_setting

import android.app.Activity

object BrimeTroCaster {

  fun asBrimeTroActivity(activity: Activity): BrimeTroActivity {
    return activity as BrimeTroActivity
  }
}
