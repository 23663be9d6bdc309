/*
 * Deserializes the operator status type presets; the list key is required, with no default.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import kotlinx.serialization.Serializable

@Serializable
data class OperatorStatusTypePresetsResponse(
    val presets: List<OperatorStatusTypePreset>
)
