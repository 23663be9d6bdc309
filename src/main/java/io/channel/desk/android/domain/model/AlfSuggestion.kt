/*
 * Single stateless Suggestion that serializes under the serial name "alf".
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("alf")
data object AlfSuggestion : Suggestion
