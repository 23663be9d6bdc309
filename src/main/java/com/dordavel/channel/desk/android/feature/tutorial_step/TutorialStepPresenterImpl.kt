/*
 * Drives the step screen with use cases. checkPermissionAndStart asks whether the manager may run
 * the step; on yes, startAction either calls a view open method directly or runs a use case and
 * passes its result to the view. On no, the view shows which permission is missing. completeStep
 * records the step, logs a skip event, then shows the skip dialog. Errors from every use case go
 * to view.showChannelError. The permission, group message and demo URL subscriptions are added to this
 * presenter's scope.
 */
package com.dordavel.channel.desk.android.feature.tutorial_step

import app.extensions.addTo
import app.extensions.translate
import com.dordavel.channel.desk.android.domain.usecase.tutorial_step.GetUserChatFollowUpDemoUrlUseCase as FollowUpDemoUrlUseCase
import app.followup.HasPermissionForTutorialStepTypeUseCase
import app.followup.SetInputMessageToAllScopeChatUseCase
import app.followup.UpdateTutorialStepRequestUseCase
import app.presenter.ScopedDisposablePresenter
import app.valratra.onCompleteCompletable
import app.valratra.onErrorCompletable
import app.valratra.onErrorSingle
import app.valratra.subscribeCompletable
import app.valratra.subscribeSingle
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType
import com.dordavel.channel.desk.android.util.mixpanel.SkipTutorialStep
import com.dordavel.channel.desk.android.util.mixpanel.logMixpanel
import quadedex.serialNameOrNull
import javax.inject.Inject

class TutorialStepPresenterImpl @Inject constructor(
    private val view: TutorialStepView,
    private val hasPermissionForTutorialStepTypeUseCase: HasPermissionForTutorialStepTypeUseCase,
    private val updateTutorialStepRequestUseCase: UpdateTutorialStepRequestUseCase,
    private val getUserChatFollowUpDemoUrlUseCase: FollowUpDemoUrlUseCase,
    private val setInputMessageToAllScopeChatUseCase: SetInputMessageToAllScopeChatUseCase,
) : ScopedDisposablePresenter(), TutorialStepPresenter {

    /**
     * The logging runs in doOnComplete, so only a successful update is logged, and it is logged
     * before the skip dialog appears.
     */
    override fun completeStep(
        channelId: String,
        stepSection: TutorialType,
        stepType: TutorialStepType,
    ) {
        view.dismissKeyboard()

        updateTutorialStepRequestUseCase
            .invoke(channelId, stepSection, stepType)
            .doOnComplete { logSkipTutorialStep(stepType) }
            .onErrorCompletable { view.showChannelError(it) }
            .onComplete { view.hideProgress() }
            .subscribe { view.showSkipDialog() }
    }

    override fun checkPermissionAndStart(
        channelId: String,
        managerId: String,
        tutorialStepType: TutorialStepType,
        completedStep: Boolean,
    ) {
        // completedStep is only passed through to startAction; it affects only the send-message
        // step.
        hasPermissionForTutorialStepTypeUseCase(channelId, managerId, tutorialStepType)
            .onErrorSingle { view.showChannelError(it) }
            .subscribeSingle { hasPermission ->
                when (hasPermission) {
                    // A false answer passes permissionAction to the view. Step types with no
                    // mapped action give null, and then nothing is shown.
                    true -> startAction(tutorialStepType, channelId, managerId, completedStep)
                    false -> view.showPermissionRequired(tutorialStepType.permissionAction())
                }
            }
            .addTo(this)
    }

    private fun startAction(
        tutorialStepType: TutorialStepType,
        channelId: String,
        managerId: String,
        completedStep: Boolean,
    ) {
        // A step type without a branch throws IllegalArgumentException inside the permission
        // subscriber.
        when (tutorialStepType) {
            TutorialStepType.SendMessageToGroup -> publishGroupMessage(channelId, completedStep)
            TutorialStepType.CreateGroup -> view.openCreateGroup()
            TutorialStepType.InviteMember -> view.openInviteMember()
            TutorialStepType.UserChatFollowUp -> openFollowUpDemo(channelId, managerId)
            TutorialStepType.UpdateChannelProfile -> view.openChannelProfile()
            TutorialStepType.InstallPlugin -> view.showInstallPluginDialog()
            else -> throw IllegalArgumentException("Unsupported StepType")
        }
    }

    private fun publishGroupMessage(
        channelId: String,
        completedStep: Boolean,
    ) {
        // For example, a first run of the send-message step passes the translated sample text,
        // while a completed one passes null.
        val initialMessage = if (completedStep) {
            null
        } else translate("tutorial.base.steps.send_message_to_group.mobile.message", view.getBaseContext())

        // The returned group goes to onGroupCreated, which closes the screen and hands back the
        // group's ids.
        setInputMessageToAllScopeChatUseCase.invoke(channelId, initialMessage)
            .onErrorSingle { view.showChannelError(it) }
            .subscribeSingle { view.onGroupCreated(it) }
            .addTo(this)
    }

    private fun openFollowUpDemo(
        channelId: String,
        managerId: String
    ) {
        // The use case's string goes straight to onOpenUserChatDemo, which puts it into the demo
        // page address.
        getUserChatFollowUpDemoUrlUseCase(channelId, managerId)
            .onErrorSingle(view::showChannelError)
            .subscribeSingle(view::onOpenUserChatDemo)
            .addTo(this)
    }

    private fun logSkipTutorialStep(stepType: TutorialStepType) {
        // If either enum has no serial name, its logged value falls back to _Unknown.
        val section = TutorialType.Base.serialNameOrNull() ?: "_Unknown"
        val step = stepType.serialNameOrNull() ?: "_Unknown"
        logMixpanel(
            SkipTutorialStep(
                tutorialType = section,
                tutorialStep = step,
            )
        )
    }
}
