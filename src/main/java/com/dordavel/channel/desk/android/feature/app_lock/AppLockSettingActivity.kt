/*
 * Shows AppLockSettingScreen inside the themed Compose content and finishes the activity when the
 * screen's onFinish fires; onCreate returns true once the content is set.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import app.activity.base.bezierThemeContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppLockSettingActivity : HiltAppLockSettingActivity() {
  override fun onCreate(): Boolean {
    bezierThemeContent {
      AppLockSettingScreen(onFinish = { finish() })
    }
    return true
  }
}
