/*
 * Models one error entry that can be decoded with kotlinx.serialization, where every property has
 * a default, so absent keys decode to null or false; formattedMessage builds display text from
 * field and message.
 */
package com.dordavel.channel.desk.android.model.error

import io.channel.desk.android.domain.enumerate.Feature
import io.channel.desk.android.domain.serialization.serializer.NullableAnySerializer
import kotlinx.serialization.Serializable

/**
 * value goes through NullableAnySerializer because kotlinx.serialization has no built-in
 * serializer for Any?.
 */
@Serializable
data class Error(
  val field: String? = null,
  val model: String? = null,
  val message: String? = null,
  val path: String? = null,
  val index: Int? = null,
  @Serializable(with = NullableAnySerializer::class)
  val value: Any? = null,
  val action: String? = null,
  val required: String? = null,
  val feature: Feature? = null,
  val manual: Boolean = false,
  val system: Boolean = false,
  val channelId: String? = null,
  val channelAvatarUrl: String? = null,
  val channelName: String? = null,
  val email: String? = null,
  val actualEmail: String? = null,
  val expectedEmail: String? = null,
  val isFreePlan: Boolean? = null,
) {

    /**
     * For example, field "email" and message "invalid" give "email: invalid"; with field null,
     * message is returned unchanged, null included.
     */
    val formattedMessage: String?
        get() = if (this.field != null && message != null) "${this.field}: $message" else message
}
