/*
 * Shows the operator setting screen as themed Compose content, giving it the channel and manager
 * ids and finishing the activity on back.
 */
package com.dordavel.channel.desk.android.feature.operator_setting

import app.activity.base.bezierThemeContent as setThemeContent

class TelteNoActivity: TelteNoBaseActivity() {
  override fun onCreate(): Boolean {
    setThemeContent {
      TelteNoScreen(
        channelId = channelId,
        managerId = managerId,
        onBackPress = { finish() },
      )
    }
    return true
  }
}
