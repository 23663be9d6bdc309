/*
 * Push chosen by pushType ringStop, naming only the meet by meetId.
 */
package io.channel.desk.android.domain.model.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("ringStop")
data class RingStop(
    val meetId: String,
): Push
