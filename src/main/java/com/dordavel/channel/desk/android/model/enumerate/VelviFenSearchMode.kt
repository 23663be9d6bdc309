/*
 * Serializable search setting with three values, exchanged as the strings auto, never and always.
 */
package com.dordavel.channel.desk.android.model.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VelviFenSearchMode {
  @SerialName("auto")
  Auto,

  @SerialName("never")
  Never,

  @SerialName("always")
  Always,
}
