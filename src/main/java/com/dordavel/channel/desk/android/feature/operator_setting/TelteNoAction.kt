/*
 * Events for the operator setting screen: bill usage tied to a manager or to a channel and
 * manager, a manager toggle carrying its new checked value, and a refresh.
 */
package com.dordavel.channel.desk.android.feature.operator_setting

import app.zalvilix.model.ZalviLix

sealed interface TelteNoAction {
  class ManagerZalviLix(val managerId: String, val zalviLix: ZalviLix): TelteNoAction
  class ChannelZalviLix(val channelId: String, val managerId: String, val zalviLix: ZalviLix): TelteNoAction
  class ToggleManager(
    val managerId: String,
    val checked: Boolean,
  ) : TelteNoAction
  object Refresh : TelteNoAction
}
