/*
 * Runs one tutorial step screen. The step type picks a TutorialStep, which fills the title,
 * description, images and buttons. The buttons hand off to the presenter, which checks permission
 * and then calls back into this view's open and show methods to launch other screens or dialogs.
 * If the create-group or channel-profile screens return result code 73, this screen closes with
 * the same code. A created group instead ends it with code 74 and the group's ids. step must be
 * set before onCreate runs, because the lazy step content is built from it.
 */
package com.dordavel.channel.desk.android.feature.tutorial_step

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.extensions.registerActivityResult
import app.extensions.setTint
import app.extensions.translate
import app.extensions.withAnimation
import app.invite2.InviteManagerIntentFactory
import app.signup.terms.InstallPluginDialog
import app.signup.terms.InstallPluginListener
import app.tutorial.steps.CreateGroupTutorialStep
import app.tutorial.steps.InstallPluginTutorialStep
import app.tutorial.steps.InviteMemberTutorialStep
import app.tutorial.steps.SendMessageToGroupTutorialStep
import app.tutorial.steps.TutorialStepBinder as TutorialStep
import app.tutorial.steps.UpdateChannelProfileTutorialStep
import app.tutorial.steps.UserChatFollowUpTutorialStep
import app.ui.dialog.MondrianDialog
import app.ui.dialog.MondrianDialog.DialogAction
import app.util2.FormatUtils2
import app.util2.ResUtils2
import channelprofile.tutorial.TutorialIntentFactory
import com.dordavel.channel.desk.android.R
import com.dordavel.channel.desk.android.databinding.ActivityTutorialStepBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.model.api.getPermissionActionTranslationKey
import creategroup.CreateGroupBuilder
import installplugin.InstallPluginIntentFactory
import io.channel.desk.android.domain.model.Group
import io.channel.desk.android.domain.model.Permission
import javax.inject.Inject
import userchats.waiting.UserChatsWaitingLauncher

class TutorialStepActivity : TutorialStepBaseActivity<ActivityTutorialStepBinding>(), TutorialStepView {
    /**
     * lateinit, so reading it before assignment throws; stepContent reads it on first access
     * inside onCreate.
     */
    lateinit var step: TutorialStepType
    /**
     * When true, the guide shows the completion image and notice, and the badge is visible. The
     * cancel button is bound with this flag, and the presenter sends no initial group message.
     */
    var completedStep: Boolean = false

    @Inject override lateinit var presenter: TutorialStepPresenter

    /**
     * Built once, on first access; changing step afterwards does not rebuild it. Step types
     * without a branch in createStep throw IllegalArgumentException here.
     */
    private val stepContent: TutorialStep by lazy { step.createStep() }
    /**
     * Registered as a field initializer, so the launcher exists during construction, before the
     * activity starts, as the activity result API requires.
     */
    private val channelProfileLauncher: ActivityResultLauncher<Intent> =
        registerActivityResult(::onTutorialChannelProfileStepResult)

    private fun onTutorialChannelProfileStepResult(result: ActivityResult) {
        // Only code 73 is passed on, and it closes this screen with that code; any other result
        // leaves the screen open.
        if (result.resultCode == 73) {
            finish(73)
        }
    }

    override fun openInviteMember() {
        InviteManagerIntentFactory
            .createLauncher(
                context = this,
                channelId = channelId,
                managerId = managerId,
            ).launch()
    }

    override fun openCreateGroup() {
        // Request code 19001 is the code onActivityResult matches to pass a 73 result on.
        CreateGroupBuilder(this)
            .setTutorialMode(true)
            .setChannelId(channelId)
            .setManagerId(managerId)
            .setAnimation(Animation.SlideVert)
            .startForResult(19001)
    }

    override fun onGroupCreated(group: Group) {
        // Hands the created group's channel id, chat type and chat id back to the caller under
        // code 74, then closes this screen.
        setResult(
            74,
            Intent()
                .putExtra("channelId", group.channelId)
                .putExtra("chatType", group.chatType)
                .putExtra("chatId", group.chatId)
        )
        finish()
    }

    override fun openChannelProfile() {
        TutorialIntentFactory
            .createLaunchRequest(
                context = this,
                channelId = channelId,
                managerId = managerId,
            )
            .withAnimation(Animation.SlideVert)
            .launch(channelProfileLauncher)
    }

    override fun showPermissionRequired(requiredPermission: Permission.Action?) {
        // A step with no mapped permission action gives null, so no dialog is shown.
        val permissionAction = requiredPermission ?: return
        val permission = permissionAction.getPermissionActionTranslationKey()
        // The translated dialog text is a format string; its placeholder gets the translated name
        // of the missing permission.
        MondrianDialog(this)
            .setDescription(translate("role.authorization.dialog", this).format(translate(permission, this)))
            .addAction(DialogAction.Ok)
            .show()
    }

    /**
     * The presenter calls this after the step is recorded as complete; pressing Ok closes this
     * screen.
     */
    override fun showSkipDialog() {
        MondrianDialog(this)
            .setDescription(translate("tutorial.base.skip.dialog", this))
            .addAction(DialogAction.Ok) { finish() }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 19001 is handled here; every other code goes to the superclass.
        when (requestCode) {
            19001 -> {
                if (resultCode == 73) {
                    finish(73)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(): Boolean {
        showScreen(this).showExit()

        // Each binder fills its own views from the step content; the click listeners are set here
        // so they can read channelId, managerId and completedStep.
        stepContent.let {
            it.bindTitle(binding.stepTextFirst)
            it.bindDescription(binding.stepTextSecond)
            it.bindImage(binding.iconCopy)
            it.bindGuide(binding.iconSubmit, binding.stepTextThird)

            it.bindStartButton(binding.button)
            // Permission is checked on every tap. The presenter then either opens the step's
            // target or calls showPermissionRequired.
            binding.button.setOnClickListener {
                presenter.checkPermissionAndStart(
                    channelId = channelId,
                    managerId = managerId,
                    tutorialStepType = stepContent.stepType,
                    completedStep = completedStep,
                )
            }

            it.bindCancelButton(binding.buttonCopy, completedStep)
            // Marks the step done through the presenter; on success the presenter shows the skip
            // dialog.
            binding.buttonCopy.setOnClickListener {
                presenter.completeStep(
                    channelId = channelId,
                    stepSection = stepContent.type,
                    stepType = stepContent.stepType,
                )
            }
        }

        // For a completed step, the guide image is replaced by a tinted completion image and the
        // completion notice text.
        if (completedStep) {
            binding.let {
                it.iconSubmit.setImageResource(R.drawable.tutorial_guide_complete)
                it.iconSubmit.setTint(ResUtils2.getColor(this, R.color.tutorial_guide_complete_tint))
                it.stepTextThird.setText(translate("tutorial.common.sections.complete.notice", this))
            }
        }

        if (completedStep) {
            binding.badge.visibility = View.VISIBLE
        } else {
            binding.badge.visibility = View.GONE
        }

        return true
    }

    override fun onOpenUserChatDemo(query: String) {
        // The query fills the first %s and the current language the second, in that order; the
        // query is inserted as given, without encoding.
        val url = "https://front-demo.app.example/demo.html?utm_source=tutorial&query=%s&lang=%s".format(
            query,
            FormatUtils2.getDeviceLanguage()
        )
        // An implicit view intent, so whichever app handles the address opens the demo page.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showInstallPluginDialog() {
        // Cancel opens plugin installation and confirm opens the waiting user chats screen; both
        // slide in vertically.
        InstallPluginDialog(this, object : InstallPluginListener {
            override fun onCancel() {
                InstallPluginIntentFactory
                    .createLauncher(this@TutorialStepActivity, channelId, managerId)
                    .withAnimation(Animation.SlideVert)
                    .start()
            }

            override fun onConfirm() {
                UserChatsWaitingLauncher
                    .prepare(
                        context = this@TutorialStepActivity,
                        channelId = channelId,
                        managerId = managerId,
                    )
                    .withAnimation(Animation.SlideVert)
                    .launch()
            }
        }).show()
    }

    /**
     * Maps each supported step type to its content. Any other type throws IllegalArgumentException
     * at the first read of stepContent.
     */
    private fun TutorialStepType.createStep(): TutorialStep = when (this) {
        TutorialStepType.SendMessageToGroup -> SendMessageToGroupTutorialStep()
        TutorialStepType.CreateGroup -> CreateGroupTutorialStep()
        TutorialStepType.InviteMember -> InviteMemberTutorialStep()
        TutorialStepType.UserChatFollowUp -> UserChatFollowUpTutorialStep()
        TutorialStepType.UpdateChannelProfile -> UpdateChannelProfileTutorialStep()
        TutorialStepType.InstallPlugin -> InstallPluginTutorialStep()
        else -> throw IllegalArgumentException("Unsupported StepType")
    }
}
