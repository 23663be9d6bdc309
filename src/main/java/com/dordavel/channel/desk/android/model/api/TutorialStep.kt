/*
 * One serializable tutorial step: the section it belongs to, its position and its step kind.
 */
package com.dordavel.channel.desk.android.model.api

import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import kotlinx.serialization.Serializable

@Serializable
data class TutorialStep(
    val section: TutorialSection = TutorialSection.Completed,
    val order: Int,
    val step: TutorialStepType = TutorialStepType._Unknown,
)
