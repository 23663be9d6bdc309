/*
 * Carries alert and unread counts from a push whose "pushType" field reads "updateBadge", decoded
 * as another Push type.
 */
package io.channel.desk.android.domain.model.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@SerialName("updateBadge")
@JsonClassDiscriminator("pushType")
data class UpdateBadge(
    val alert: Int,
    val unread: Int
) : Push
