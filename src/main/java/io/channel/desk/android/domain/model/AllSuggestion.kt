/*
 * Single stateless Suggestion that serializes under the serial name "all".
 */
package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("all")
data object AllSuggestion : Suggestion
