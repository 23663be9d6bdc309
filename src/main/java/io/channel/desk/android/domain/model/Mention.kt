/*
 * Sealed, serializable base for mentions; every variant exposes a name.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed interface Mention {
    val name: String
}
