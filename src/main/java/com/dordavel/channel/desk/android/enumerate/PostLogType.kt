/*
 * Post log delivery channels, each with a label translation key and an icon resource.
 */
package com.dordavel.channel.desk.android.enumerate

import app.res.Drawables
import app.util2.ResUtils2 as LocalizedStrings
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization reads and writes the SerialName values, so renaming the Kotlin entries
 * does not change the encoded form.
 */
@Serializable
enum class PostLogType(val translationKey: String, val icon: Int) {
  @SerialName("alimtalk")
  Alimtalk("postlog.type.platform.kakao_alimtalk.name", Drawables.alimtalkIcon),

  @SerialName("sms")
  Sms("postlog.type.platform.message.name", Drawables.messageIcon),

  /**
   * Sms and Lms share one label and icon, so the UI shows them the same way.
   */
  @SerialName("lms")
  Lms("postlog.type.platform.message.name", Drawables.messageIcon),

  @SerialName("email")
  Email("postlog.type.platform.email.name", Drawables.emailIcon);

  fun getTranslation(): String = LocalizedStrings.getString(translationKey)
}
