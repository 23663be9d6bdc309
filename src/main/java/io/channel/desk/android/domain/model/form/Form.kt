/*
 * Sealed base for polymorphic forms; decoding picks the subtype from the JSON "type" field.
 */
package io.channel.desk.android.domain.model.form

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@Serializable
@JsonClassDiscriminator("type")
sealed interface Form {

    val inputs: List<FormInput>

    val submittedAt: Long?
}
