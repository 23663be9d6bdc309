/*
 * Hosts the SAML accept screen in Compose, feeding it the channel name, avatar URL and email
 * fields.
 */
package com.dordavel.channel.desk.android.feature.saml.accept

import dagger.hilt.android.AndroidEntryPoint
import feature.saml.composables.SamlAcceptScreen
import app.activity.base.bezierThemeContent as setComposeContent

@AndroidEntryPoint
class SamlAcceptActivity : Hilt_SamlAcceptActivity() {
  var channelName: String? = null
  var channelAvatarUrl: String? = null
  /**
   * Must be set before the content is composed, because reading an unset lateinit throws.
   */
  lateinit var email: String

  override fun onCreate(): Boolean {
    setComposeContent {
      SamlAcceptScreen(
        token = channelName,
        state = channelAvatarUrl,
        email = email
      )
    }
    return true
  }
}
