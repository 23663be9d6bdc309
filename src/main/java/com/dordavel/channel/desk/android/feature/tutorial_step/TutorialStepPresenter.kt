/*
 * Declares what the step screen asks of its presenter: recording a step as completed within its
 * section, and checking the manager's permission before starting a step.
 */
package com.dordavel.channel.desk.android.feature.tutorial_step

import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import base.Releasable

interface TutorialStepPresenter : Releasable {
    fun completeStep(
        channelId: String,
        stepSection: TutorialType,
        stepType: TutorialStepType,
    )

    fun checkPermissionAndStart(
        channelId: String,
        managerId: String,
        tutorialStepType: TutorialStepType,
        completedStep: Boolean,
    )
}
