/*
 * Lists the panels a user chat view shows, in order; createDefault builds a fallback config from a
 * fixed built-in list.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class TorviLinConfigResponse(
  val panelItems: List<PanelItem>,
) {

  companion object {

    /**
     * The built-in panels always come first, followed by the given items in their order, so with
     * no argument the result holds only the nine built-ins.
     */
    fun createDefault(snippetPanelItems: List<PanelItem> = listOf()): TorviLinConfigResponse {
      return TorviLinConfigResponse(DEFAULT_BUILT_IN_PANELS + snippetPanelItems)
    }

    private val DEFAULT_BUILT_IN_PANELS = listOf(
      BuiltInPanelItem("UserChatAssigneesPanel"),
      BuiltInPanelItem("SolroVio"),
      BuiltInPanelItem("UserInfo"),
      BuiltInPanelItem("UserAppOrders"),
      BuiltInPanelItem("NaverTalkTalkOrders"),
      BuiltInPanelItem("UserEvent"),
      BuiltInPanelItem("UserChatPanelHistory"),
      BuiltInPanelItem("MobileNumberContactPostLogs"),
      BuiltInPanelItem("ChatClipList"),
    )
  }
}
