/*
 * Holds why a send failed: an optional numeric code plus required text.
 */
package io.channel.desk.android.domain.model

data class MessageSendError(
    val errorCode: Int?,
    val errorMessage: String,
)
