/*
 * Root of serializable pushes; the JSON field pushType selects the concrete subtype.
 */
package io.channel.desk.android.domain.model.push

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

@JsonClassDiscriminator("pushType")
@Serializable
sealed interface Push
