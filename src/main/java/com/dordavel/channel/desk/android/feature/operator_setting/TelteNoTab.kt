/*
 * Tabs of the operator setting screen by position; any index outside 0..1, such as -1 or 2, maps
 * to Current instead of throwing.
 */
package com.dordavel.channel.desk.android.feature.operator_setting

enum class TelteNoTab {
  Current, ManagersInSettlement;

  companion object {
    fun fromIndex(index: Int): TelteNoTab {
      return entries.getOrNull(index) ?: Current
    }
  }
}
