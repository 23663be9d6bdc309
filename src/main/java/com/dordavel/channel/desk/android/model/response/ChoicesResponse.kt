/*
 * Holds the Choice list decoded from a response's choices field.
 */
package com.dordavel.channel.desk.android.model.response

import io.channel.desk.android.domain.model.Choice
import kotlinx.serialization.Serializable

@Serializable
data class ChoicesResponse(
    val choices: List<Choice>
)
