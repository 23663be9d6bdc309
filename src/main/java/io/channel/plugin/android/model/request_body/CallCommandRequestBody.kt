/*
 * The body of an app command call from the plug-in: the chat it runs in (none outside a chat), its
 * parameters, what triggered it and the user's language.
 */
package io.channel.plugin.android.model.request_body

import io.channel.desk.android.domain.model.Trigger
import io.channel.desk.android.domain.serialization.serializer.NullableAnySerializer
import kotlinx.serialization.Serializable

@Serializable
data class CallCommandRequestBody(
    val input: Input?,
    val params: Map<String, @Serializable(NullableAnySerializer::class) Any?>,
    val trigger: Trigger,
    val language: String,
) {
    @Serializable
    data class Input(val id: String, val type: String)
}
