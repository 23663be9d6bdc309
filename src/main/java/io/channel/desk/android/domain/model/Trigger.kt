/*
 * Models what triggered something as a sealed type, written to JSON with a "type" discriminator;
 * each trigger exposes an Attribute, which is fixed for the object variants and carries data only
 * in Message.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed interface Trigger {
    val attributes: Attribute

    @Serializable
    @JsonClassDiscriminator("type")
    data object Default : Trigger {
        override val attributes: Attribute = Attribute.Default
    }

    @Serializable
    @SerialName("manual")
    @JsonClassDiscriminator("type")
    data object Manual : Trigger {
        override val attributes: Attribute = Attribute.Manual
    }

    @Serializable
    @SerialName("message")
    @JsonClassDiscriminator("type")
    data class Message(override val attributes: Attribute.Message) : Trigger

    @Serializable
    @SerialName("wam")
    @JsonClassDiscriminator("type")
    data object Wam : Trigger {
        override val attributes: Attribute = Attribute.Wam
    }

    @Serializable
    sealed interface Attribute {
        @Serializable
        data object Default : Attribute

        @Serializable
        data object Manual : Attribute

        @Serializable
        data class Message(val messageId: String) : Attribute

        @Serializable
        data object Wam : Attribute
    }
}
