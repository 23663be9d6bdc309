/*
 * Three serializable generation tiers, read and written as the strings lite, plus and max.
 */
package com.dordavel.channel.desk.android.model.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GenerationMode {
  @SerialName("lite")
  Lite,

  @SerialName("plus")
  Plus,

  @SerialName("max")
  Max,
}
