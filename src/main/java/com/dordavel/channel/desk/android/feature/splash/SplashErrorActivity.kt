/*
 * Shows the launch error screen with a title and description. Retry starts SplashActivity in a
 * cleared task and finishes this screen, and the status action opens an external status page.
 */
package com.dordavel.channel.desk.android.feature.splash

import android.content.Intent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.activity.base.bezierThemeContent
import app.util2.IntentBuilder
import app.util2.IntentUtils2
import splasherror.SplashErrorScreen

class SplashErrorActivity : SplashErrorInjectingActivity() {

  /**
   * Both values are handed to SplashErrorScreen as they are, null included.
   */
  var title: String? = null
  var description: String? = null

  override fun onCreate(): Boolean {
    this.bezierThemeContent {
      val modifier = Modifier.fillMaxSize()

      SplashErrorScreen(
          retry = {
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags = IntentBuilder.newTaskClearFlags
            startActivity(intent)
            finish()
          },
          status = { IntentUtils2.openUrl(this, "https://status.example") },
          modifier = modifier,
          title = title,
          description = description
      )
    }

    return true
  }
}
