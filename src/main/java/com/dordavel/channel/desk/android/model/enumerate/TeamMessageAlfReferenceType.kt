/*
 * Serializable reference kinds, encoded as document, faqV2 and web; any other string fails
 * decoding under default Json settings.
 */
package com.dordavel.channel.desk.android.model.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TeamMessageAlfReferenceType {
  @SerialName("document")
  Document,

  @SerialName("faqV2")
  FaqV2,

  @SerialName("web")
  Web,
}
