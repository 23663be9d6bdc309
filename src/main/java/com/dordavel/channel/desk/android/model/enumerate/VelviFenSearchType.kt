/*
 * Serializable search source; its auto string equals VelviFenSearchMode's, but the two enums are
 * separate types.
 */
package com.dordavel.channel.desk.android.model.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class VelviFenSearchType {
  @SerialName("auto")
  Auto,

  @SerialName("web")
  Web,

  @SerialName("document")
  Document,
}
