/*
 * Shows the user screen inside a themed Compose tree and shares one remembered dialog controller
 * with it through a composition local. Back navigation finishes the activity, and profile
 * navigation finishes it with an animation.
 */
package com.dordavel.channel.desk.android.presentation.feature.user

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import dialog.DialogController
import dialog.LocalDialogController
import app.activity.base.bezierThemeContent

internal class UserActivity : UserActivityBase() {
  /**
   * Read when the content is composed, so it must be assigned before that or access throws.
   */
  lateinit var initialUserId: String
  var resultSet = false

  override fun onCreate(): Boolean {
    bezierThemeContent {
      val controller = remember { DialogController() }
      // Draws the dialog currently held by the controller, if any
      controller.content?.invoke()

      CompositionLocalProvider(LocalDialogController provides controller) {
        UserV2Screen(
          channelId = channelId,
          managerId = managerId,
          initialUserId = initialUserId,
          onBackPress = { finish() },
          onFinish = { finishWithAnimation(it) },
        )
      }
    }
    return true
  }

  override fun finish() {
    // A result code is set only when resultSet is true; otherwise none is set here.
    if (resultSet) {
      setResult(90)
    }
    super.finish()
  }
}
