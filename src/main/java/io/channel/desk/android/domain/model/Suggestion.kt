/*
 * Polymorphic suggestion root: JSON decoding picks the concrete subtype from the "type" field.
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed interface Suggestion
