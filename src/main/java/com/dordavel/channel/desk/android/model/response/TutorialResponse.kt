/*
 * Pairs a decoded tutorial with its uncompleted steps; neither field has a default, so both keys
 * must be present when decoding.
 */
package com.dordavel.channel.desk.android.model.response

import com.dordavel.channel.desk.android.model.api.Tutorial
import com.dordavel.channel.desk.android.model.api.TutorialStep
import kotlinx.serialization.Serializable

@Serializable
data class TutorialResponse(
    val tutorial: Tutorial,
    val uncompletedSteps: List<TutorialStep>,
)
