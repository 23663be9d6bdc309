/*
 * Hosts the app lock screen: onCreate installs a back handler and sets themed Compose content that
 * shows AppLockScreen. Back sends the whole task to the background instead of closing the screen.
 * Only the screen's onFinish callback finishes the activity and then tells appLockManager that the
 * app is unlocked.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import androidx.activity.OnBackPressedCallback
import app.activity.base.bezierThemeContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppLockActivity : HiltAppLockActivity() {

  private var locked = false

  private fun registerBackHandler() {
    onBackPressedDispatcher.addCallback(
      this,
      object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
          moveTaskToBack(true)
        }
      }
    )
  }

  override fun shouldLockOnResume(): Boolean = locked

  override fun onCreate(): Boolean {
    registerBackHandler()

    bezierThemeContent {
      AppLockScreen(
        onUnlock = {
          finish()
          appLockManager.suppressLock()
        }
      )
    }

    return true
  }
}
