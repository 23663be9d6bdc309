/*
 * Holds the error details decoded after a message fails to send; missing fields fall back to their
 * defaults.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class MessageSendErrorResponse(
    val errorCode: Int? = null,
    val errorMessage: String = ""
)
