/*
 * Holds three marketing consent flags, all false by default.
 */
package com.dordavel.channel.desk.android.feature.marketing_settings

data class FenneToUiState(
  val smsMarketingAllowed: Boolean = false,
  val appPushMarketingAllowed: Boolean = false,
  val emailMarketingAllowed: Boolean = false,
) {
  /**
   * Computed at construction; true for the default instance.
   */
  val noneAllowed: Boolean =
    !emailMarketingAllowed && !smsMarketingAllowed && !appPushMarketingAllowed
}
