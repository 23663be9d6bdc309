/*
 * Defines a serializable request body that pairs a free-form wamArgs map with agent arguments and
 * a primitive block of channel, app, token and chat fields. Every type carries a fixed serial
 * name, so its encoded identity stays the same if the Kotlin classes are renamed or moved.
 */
package chat.command

import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.AnyMapSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * wamArgs is encoded through AnyMapSerializer instead of a generated serializer.
 */
@Serializable
@SerialName("com.dordavel.channel.desk.android.domain.usecase.app_command.model.WamDataRequestBody")
data class WamDataRequestBody2(
    @Serializable(AnyMapSerializer::class) val wamArgs: AnyMap,
    val agentArgs: AgentArgs,
    val primitive: Primitive,
) {
    // Textual form uses the serial class name, not the Kotlin class name.
    override fun toString(): String =
        "WamDataRequestBody(wamArgs=$wamArgs, agentArgs=$agentArgs, primitive=$primitive)"

    /**
     * All three fields have no default, so decoding fails if any is absent.
     */
    @Serializable
    @SerialName("com.dordavel.channel.desk.android.domain.usecase.app_command.model.WamDataRequestBody.AgentArgs")
    data class AgentArgs(
        val wamId: String,
        val language: String,
        val appearance: String,
    )

    /**
     * The five leading strings are required, while the chat fields and flags default to null and
     * may be omitted from input.
     */
    @Serializable
    @SerialName("com.dordavel.channel.desk.android.domain.usecase.app_command.model.WamDataRequestBody.Primitive")
    data class Primitive(
        val wamName: String,
        val channelId: String,
        val appId: String,
        val accessToken: String,
        val refreshToken: String,
        val chatType: String? = null,
        val chatId: String? = null,
        val chatTitle: String? = null,
        val rootMessageId: String? = null,
        val broadcast: Boolean? = null,
        val isPrivate: Boolean? = null,
    )
}
