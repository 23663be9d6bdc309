/*
 * Shortcut that builds a Panel-type PanelItem, passing the same id as both string arguments.
 */
package com.dordavel.channel.desk.android.model.response

internal fun BuiltInPanelItem(id: String): PanelItem {
  return PanelItem(ChatPanelType.Panel, id, id)
}
