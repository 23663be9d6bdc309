/*
 * Serializable tutorial progress: its type, the steps finished so far and an overall done flag.
 */
package com.dordavel.channel.desk.android.model.api

import com.dordavel.channel.desk.android.enumerate.TutorialType
import kotlinx.serialization.Serializable

@Serializable
data class Tutorial(
    val type: TutorialType = TutorialType.Base,
    val completedSteps: List<TutorialStep> = emptyList(),
    val completed: Boolean
)
