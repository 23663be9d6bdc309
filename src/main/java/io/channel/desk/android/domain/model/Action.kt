/*
 * Describes a clickable action decoded from JSON with kotlinx.serialization: the "type" key picks
 * an Action subclass by its SerialName, and each subclass wraps the Attribute type that holds its
 * own fields. Defaults on every property let absent keys decode to empty values.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.enumerate.SubmitKey
import io.channel.desk.android.domain.enumerate.SubmitType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed interface Action {
    /**
     * Each subclass narrows this to its own Attribute type.
     */
    val attributes: Attribute

    /** The kind as the JSON's "type" names it; the default action's is "default". */
    val type: String
        get() = when (this) {
            is Web -> "web"
            is Wam -> "wam"
            is Submit -> "submit"
            is Command -> "command"
            Default -> "default"
        }

    @Serializable
    sealed interface Attribute {
        @Serializable
        data class Web(val url: String = "") : Attribute

        @Serializable
        data class Wam(
            val appId: String = "",
            val name: String = "",
            val wamArgs: AnyMap = AnyMap.Empty,
        ) : Attribute

        @Serializable
        data class Submit(
            val key: SubmitKey = SubmitKey._Unknown,
            val submitType: SubmitType = SubmitType._Unknown,
        ) : Attribute

        @Serializable
        data class Command(
            val appId: String = "",
            val name: String = "",
            val params: AnyMap? = null,
        ) : Attribute

        @Serializable
        data object Default : Attribute
    }

    @SerialName("web")
    @Serializable
    data class Web(override val attributes: Attribute.Web = Attribute.Web()) : Action

    @SerialName("wam")
    @Serializable
    data class Wam(override val attributes: Attribute.Wam = Attribute.Wam()) : Action

    @SerialName("submit")
    @Serializable
    data class Submit(override val attributes: Attribute.Submit = Attribute.Submit()) : Action

    @SerialName("command")
    @Serializable
    data class Command(override val attributes: Attribute.Command = Attribute.Command()) : Action

    /**
     * This object's discriminator value is "default", matching its type property.
     */
    @SerialName("default")
    @Serializable
    data object Default : Action {
        override val attributes: Attribute = Attribute.Default
    }
}
