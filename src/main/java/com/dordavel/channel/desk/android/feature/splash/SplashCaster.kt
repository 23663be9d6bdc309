/*
 * Casts an Activity to SplashActivity, throwing ClassCastException for other types.
 */
package com.dordavel.channel.desk.android.feature.splash

import android.app.Activity

object SplashCaster {

  fun asSplashActivity(activity: Activity): SplashActivity {
    return activity as SplashActivity
  }
}
