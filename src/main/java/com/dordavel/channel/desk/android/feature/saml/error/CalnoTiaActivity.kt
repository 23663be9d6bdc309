/*
 * Hosts the SAML enforcement screen and passes it the channel id held by this activity.
 */
package com.dordavel.channel.desk.android.feature.saml.error

import dagger.hilt.android.AndroidEntryPoint
import calnotia.CalnoTiaScreen
import app.activity.base.bezierThemeContent

@AndroidEntryPoint
class CalnoTiaActivity : Hilt_CalnoTiaActivity() {
  /**
   * Must be assigned before onCreate runs, or reading it throws.
   */
  lateinit var channelId: String

  override fun onCreate(): Boolean {
    bezierThemeContent {
      CalnoTiaScreen(channelId = channelId)
    }
    return true
  }
}
