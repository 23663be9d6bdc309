/*
 * Two private event-name string constants, visible only within this file.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement

private const val SELECT_PROFILE = "selectProfile"
private const val SUBMIT_CUSTOM_MESSAGE = "submitCustomMessage"

/*
 * Models events that carry a wamId as a sealed set of kotlinx.serialization types, chosen by the
 * JSON "type" field. Each variant overrides attributes with its own nested Attributes class. The
 * callClientFunction variant keeps its params as raw JSON and picks a CallClientParams type by
 * name.
 */
@Serializable
@JsonClassDiscriminator("type")
sealed interface WamEvent {
    val wamId: String
    /**
     * Declared as Any so each subtype can narrow it to its own Attributes class, so callers must
     * match on the subtype to read the fields.
     */
    val attributes: Any

    @Serializable
    @SerialName("setMobileEmbeddedSize")
    data class SetMobileEmbeddedSize(override val wamId: String, override val attributes: Attributes) : WamEvent {
        @Serializable
        data class Attributes(val height: Int)

        val height: Int
            get() = attributes.height
    }

    @Serializable
    @SerialName("onAuthTokenUpdated")
    data class AuthTokenUpdated(override val wamId: String, override val attributes: Attributes) : WamEvent {
        @Serializable
        data class Attributes(
            @SerialName("access_token")
            val accessToken: String,
            @SerialName("expires_at")
            val expiresAt: Long,
            @SerialName("refresh_token")
            val refreshToken: String,
            @SerialName("refresh_token_expires_at")
            val refreshTokenExpiresAt: Long
        )
    }

    @Serializable
    @SerialName("close")
    data class Close(override val wamId: String, override val attributes: Attributes) : WamEvent {
        @Serializable
        data class Attributes(val wamEvent: Command?)
    }

    @Serializable
    @SerialName("callClientFunction")
    data class CallClientFunction(override val wamId: String, override val attributes: Attributes) : WamEvent {
        @Serializable
        data class Attributes(
            val name: String,
            val params: JsonElement
        ) {
            /**
             * Any name other than the two listed yields Unknown, so an unrecognised name does not
             * throw here. The params are passed on as raw JSON.
             */
            fun parseParams(): CallClientParams = when (name) {
                "selectProfile" -> CallClientParams.SelectProfile(params)
                "submitCustomMessage" -> CallClientParams.SubmitCustomMessage(params)
                else -> CallClientParams.Unknown(params)
            }
        }
    }

    @Serializable
    @SerialName("command")
    data class Command(override val wamId: String, override val attributes: Attributes) : WamEvent {
        @Serializable
        data class Attributes(
            val appId: String,
            val name: String,
            val params: Map<String, String>?
        )
    }

    /**
     * Has no SerialName, so its type value is the class's fully qualified name. Attributes
     * defaults to the singleton object, so the JSON may omit it.
     */
    @Serializable
    data class Default(override val wamId: String, override val attributes: Attributes = Attributes) : WamEvent {
        @Serializable
        object Attributes
    }
}
