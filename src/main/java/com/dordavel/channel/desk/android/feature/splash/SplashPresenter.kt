/*
 * Splash actions that SplashActivity calls: data loading, splash completion and navigation.
 */
package com.dordavel.channel.desk.android.feature.splash

import app.util2.AppInfo
import base.Releasable

interface SplashPresenter : Releasable {
  fun loadInitialData()
  fun onSplashComplete()
  fun navigateTo(info: AppInfo)
}
