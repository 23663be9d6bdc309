/*
 * Shows the channel selection screen for userEmailForChannelListCheck, which must be set before
 * onCreate because reading an unset lateinit throws.
 */
package com.dordavel.channel.desk.android.feature.saml.select

import dagger.hilt.android.AndroidEntryPoint
import saml.select.compose.SamlChannelSelectScreen
import app.activity.base.bezierThemeContent

@AndroidEntryPoint
class SamlChannelSelectActivity : Hilt_SamlChannelSelectActivity() {

  lateinit var userEmailForChannelListCheck: String

  override fun onCreate(): Boolean {
    bezierThemeContent {
      SamlChannelSelectScreen(userEmailForChannelListCheck = userEmailForChannelListCheck)
    }

    return true
  }
}
