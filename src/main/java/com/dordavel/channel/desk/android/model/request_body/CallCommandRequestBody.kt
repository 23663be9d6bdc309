/*
 * Models the serializable request body for calling a command: the target chat, free-form input,
 * the trigger and a language string.
 */
package com.dordavel.channel.desk.android.model.request_body

import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.AnyMapSerializer
import io.channel.desk.android.domain.model.Trigger
import kotlinx.serialization.Serializable

/**
 * The input map is encoded by AnyMapSerializer, not a generated serializer.
 */
@Serializable
data class CallCommandRequestBody(
    val chat: Input,
    @Serializable(with = AnyMapSerializer::class)
    val input: AnyMap,
    val trigger: Trigger,
    val language: String,
) {
    /**
     * Identifies the target chat by id and ChatType.
     */
    @Serializable
    data class Input(val id: String, val type: ChatType)
}
