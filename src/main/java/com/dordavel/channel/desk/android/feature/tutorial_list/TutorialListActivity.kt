/*
 * Shows the base tutorial checklist of a channel with a progress bar and label, and opens a step's
 * screen when it is tapped. On every resume the presenter reloads the steps, calls updateProgress,
 * and hands the bundle to the adapter, which onCreate gave it as the renderer. Step screens report
 * back through stepResultLauncher. Result code 73 shows a toast, and 74 is passed on to this
 * activity's caller before the activity closes.
 */
package com.dordavel.channel.desk.android.feature.tutorial_list

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import app.extensions.registerActivityResult
import app.extensions.translate
import app.tutorialstep.TutorialStepLauncher
import app.ui.dialog.MondrianDialog
import app.util2.ResUtils2 as LocalizedStrings
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityTutorialListBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.TutorialStepType
import com.dordavel.channel.desk.android.enumerate.TutorialType

class TutorialListActivity : TutorialListBaseActivity<ActivityTutorialListBinding>(), TutorialListView {
    override lateinit var presenter: TutorialListPresenter
    /**
     * Read only in onCreate, so setShouldSendMessage must be called before then for the
     * SendMessageToGroup step to launch at once.
     */
    private var shouldSendMessage = false

    fun setShouldSendMessage(shouldSendMessage: Boolean) {
        this.shouldSendMessage = shouldSendMessage
    }

    /**
     * Set up as a field initializer while the activity is constructed. Both tapped steps and the
     * automatic SendMessageToGroup step report back through onTutorialStepActivityResult.
     */
    private val stepResultLauncher: ActivityResultLauncher<Intent> =
        registerActivityResult(::onTutorialStepActivityResult)

    /**
     * Every step holder gets this click handler. The mobile app download step only shows a toast
     * and opens no screen, while every other step opens its screen with withClickCompleteIcon as
     * an extra.
     */
    private val adapter: TutorialListAdapter = TutorialListAdapter { stepType, withClickCompleteIcon ->
        when (stepType) {
            TutorialStepType.DownloadMobileApp -> Toast.show(
                baseContext,
                translate("tutorial.base.steps.download_mobile_app.complete_toast", this@TutorialListActivity),
                Toast.EmojiIcon("iphone")
            )
            else -> TutorialStepLauncher.createRequest(
                this@TutorialListActivity,
                channelId,
                managerId
            ).launchWithExtra(stepResultLauncher, stepType) { optionalExtra ->
                optionalExtra.setCompleted(withClickCompleteIcon)
            }
        }
    }

    private fun onTutorialStepActivityResult(activityResult: ActivityResult) {
        val resultCode = activityResult.resultCode

        // Other result codes, including a plain cancel, do nothing here, and the list still
        // refreshes because onResume reloads it.
        when (resultCode) {
            73 -> Toast.show(
                this@TutorialListActivity,
                translate("tutorial.base.step.complete_toast", this@TutorialListActivity),
                Toast.EmojiIcon("+1")
            )
            74 -> {
                // Passes code 74 and its data unchanged to the activity that started this one,
                // then closes.
                setResult(74, activityResult.data)
                finish()
            }
        }
    }

    /**
     * The presenter calls this whenever a load finds no uncompleted steps. The dialog cannot be
     * cancelled by touching outside or dismissed, so its Ok button, which finishes the activity,
     * is the only way out.
     */
    override fun showProfileUpdateCompleteDialog() {
        MondrianDialog(this)
            .setTitleText(translate("tutorial.base.steps.update_channel_profile.dialog.complete.title", this))
            .setDescription(translate("tutorial.base.steps.update_channel_profile.dialog.complete.subtitle", this))
            .setCancelableOnTouchOutside(false)
            .setDismissable(false)
            .addButton(
                MondrianDialog.DialogAction.Ok.label(this), Button.ButtonType2.Primary, Button.ButtonColor2.Blue
            ) { finish() }.show()
    }

    override fun onCreate(): Boolean {
        showScreen(this).addAction(ActionType.Exit)
        // The presenter needs the adapter before the first load in onResume, because it renders
        // every successful result through it.
        presenter.setAdapter(adapter)
        binding.tutorialRecyclerView.adapter = adapter
        if (shouldSendMessage) {
            TutorialStepLauncher.createRequest(
                this@TutorialListActivity,
                channelId,
                managerId
            ).launch(stepResultLauncher, TutorialStepType.SendMessageToGroup)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // Cleared before each reload so the bar shows zero until updateProgress sets the new
        // value.
        binding.progressBar.progress = 0
        presenter.loadTutorials(channelId, TutorialType.Base)
    }

    override fun updateProgress(uncompletedSize: Int, completedSize: Int) {
        binding.tutorialListText.text = if (uncompletedSize == 0) {
            translate("tutorial_banner.progress.completed", this)
        } else {
            // The label's two placeholders get the completed count and the total, for example 3
            // and 8.
            val allSteps = uncompletedSize + completedSize
            LocalizedStrings.getFormat("tutorial_banner.progress.title", "subject", "object")
                .format(completedSize, allSteps)
        }
        val completed = completedSize.toFloat()
        // Completed steps as a truncated percentage: 3 completed of 8 gives 3/8*100 = 37.5, shown
        // as 37. With no steps at all, 0f/0f is NaN and toInt gives 0.
        binding.progressBar.progress = ((completed / (uncompletedSize + completed)) * 100).toInt()
    }
}
