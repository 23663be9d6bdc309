/*
 * Provides the splash screen from the activity its component was built for, as
 * SplashActivityProvider asks: the activity is the splash activity itself.
 */
package com.dordavel.channel.desk.android.feature.splash

import android.app.Activity

object SplashCaster {
    fun asSplashActivity(activity: Activity): SplashActivity = activity as SplashActivity
}
