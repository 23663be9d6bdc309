/*
 * Hosts the set-password screen inside the app theme, closing the activity when back is requested.
 */
package com.dordavel.channel.desk.android.feature.set_password

import app.activity.base.bezierThemeContent

class SetPasswordActivity : SetPasswordInjectingActivity() {
  /**
   * The also block builds the content first, and then true is returned.
   */
  override fun onCreate() = true.also {
    bezierThemeContent {
      SetPasswordScreen(
          onFinish = { finish() }
      )
    }
  }
}
