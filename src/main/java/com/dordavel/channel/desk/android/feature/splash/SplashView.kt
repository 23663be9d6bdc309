/*
 * Callbacks a splash presenter uses to drive SplashActivity: splash progress, errors, launch
 * events, the badge count and which screen opens next.
 */
package com.dordavel.channel.desk.android.feature.splash

import base.BaseView2
import com.dordavel.channel.desk.android.model.error.ChannelError

interface SplashView : BaseView2 {
  fun onSplashNext()
  fun onError(error: ChannelError)
  fun onAppLaunched()
  fun setBadgeCount(count: Int)
  fun showLastChannel(lastChannelId: String, lastManagerId: String)
  fun showUpdateRequired(minCompatibleVersion: String, additionalDescription: String?)
  fun showNoticeDialog()
}
