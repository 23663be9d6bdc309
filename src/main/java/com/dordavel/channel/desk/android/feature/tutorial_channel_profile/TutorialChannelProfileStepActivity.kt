/*
 * Lets the user set a channel avatar as a tutorial step and sends the result to the presenter on
 * Done. A gallery pick (request 901) or camera shot (5010) arrives in onActivityResult and is sent
 * to a crop screen launched with request 302. onResultReceived then stores the cropped path in
 * imagePath and makes Done visible. channel, imagePath and isEmojiAvatar are shared between these
 * steps; showChannel sets the first and last, and onAction reads the last two to choose between
 * uploading and just completing the step.
 */
package com.dordavel.channel.desk.android.feature.tutorial_channel_profile

import android.content.Intent
import android.net.Uri
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityTutorialChannelProfileStepBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.State
import crop.CropLauncherBuilder
import app.ui.dialog.MondrianDialog
import io.channel.desk.android.domain.model.Channel
import javax.inject.Inject
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.FileHelper
import app.util2.IntentUtils2

class TutorialChannelProfileStepActivity :
    TutorialChannelProfileBase<ActivityTutorialChannelProfileStepBinding>(),
    com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfileView {

    @Inject
    override lateinit var presenter: com.dordavel.channel.desk.android.feature.tutorial_channel_profile.TutorialChannelProfilePresenter

    /**
     * Set by showChannel; setImagePath(null) falls back to it when a photo is removed.
     */
    private var channel: Channel? = null
    /**
     * Local path of the cropped image; null means no new image has been chosen.
     */
    private var imagePath: String? = null
    /**
     * Stays true until showChannel checks the loaded avatar URL.
     */
    private var isEmojiAvatar = true

    private fun showImageSourceDialog() {
        MondrianDialog(this)
            .setOrientation(MondrianDialog.Orientation.Vertical)
            .addButton(Defaults.profileImage.chooseFromLibrary.resolveString(this)) {
                IntentUtils2.actions.openGallery(this, 901)
            }
            .addButton(Defaults.profileImage.takePhoto.resolveString(this)) {
                // The camera opens only once the CAMERA permission is granted; on denial a toast
                // is shown instead.
                requestPermissions(arrayOf("android.permission.CAMERA"), {
                    IntentUtils2.actions.launchCamera(this)
                }) {
                    Toast.showPermissionDenied(this)
                }
            }
            .addButton(Defaults.profileImage.removePhoto.resolveString(this)) {
                setImagePath(null)
                // Done's state after removal is chosen by isEmojiAvatar through updateStateByFlag.
                getNavigation().updateStateByFlag(
                    ActionType.Done, isEmojiAvatar, State.Disabled, State.Visible
                )
            }
            .show()
    }

    private fun setImagePath(value: String?) {
        imagePath = value
        if (value != null) {
            val uri = Uri.parse("file://$value")
            binding.avatar.setUri(uri)
        } else {
            binding.avatar.setProfile(channel)
        }
    }

    override fun showChannel(channel: Channel) {
        this.channel = channel
        binding.avatar.setProfile(channel)
        // Matches any scheme, host cf or cf.exp, then /avatar/emoji/ and a file name. A null URL
        // is checked as an empty string, which never matches, so isEmojiAvatar becomes false.
        isEmojiAvatar = Regex("[A-Za-z\\d-]+://cf(?:\\.exp)?\\.assets\\.example/avatar/emoji/[A-Za-z\\d._]+")
            .matches(channel.avatarUrl ?: "")
        // A non-emoji avatar may be kept as it is, so Done is offered before any new image is
        // picked.
        if (!isEmojiAvatar) {
            getNavigation().updateState(ActionType.Done, State.Visible)
        }
    }

    /**
     * Crop results use request 302, the code both crop launches below pass; anything without
     * result code 23 and a non-null path is ignored.
     */
    override fun onResultReceived(requestCode: Int, resultCode: Int, value: String?) {
        // 크롭이 끝난 이미지
        if (requestCode == 302
            && resultCode == 23
            && value != null
        ) {
            setImagePath(value)
            getNavigation().updateState(ActionType.Done, State.Visible)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes go to the base class so its own results still reach it.
        when (requestCode) {
            // 갤러리에서 고른 이미지
            901 -> handlePickImageFromLibrary(
                resultCode, data
            )
            // 카메라로 찍은 이미지
            5010 -> handleTakePicture(resultCode)
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handlePickImageFromLibrary(resultCode: Int, data: Intent?) {
        val uri = FileHelper.getPickedUri(resultCode, data)
        // If no URI comes back from the pick, no crop is launched.
        uri?.let {
            CropLauncherBuilder(this)
                .withUri(it)
                .withRoundCropMode(false)
                .startForResult(302)
        }
    }

    private fun handleTakePicture(resultCode: Int) {
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK continues; a null camera output file ends the flow without a crop.
            IntentUtils2.actions.capturedFile?.let { file ->
                Uri.fromFile(file)?.let {
                    CropLauncherBuilder(this)
                        .withUri(it)
                        .withRoundCropMode(false)
                        .startForResult(302)
                }
            }
        }
    }

    override fun onCreate(): Boolean {
        // Done starts disabled and is turned on by showChannel or by a finished crop.
        getNavigation().showExit()
            .setTitle(Defaults.tutorial.channelProfile.avatarStep.navigation.title.text.resolveString(this))
            .addActionWithText(ActionType.Done, State.Disabled, Defaults.common.done.resolveString(this))

        // The loaded channel comes back through showChannel, which fills the avatar and sets
        // isEmojiAvatar.
        presenter.loadChannel(channelId)

        binding.avatar.setOnClickListener { showImageSourceDialog() }
        return true
    }

    override fun onAction(actionType: ActionType) {
        when (actionType) {
            ActionType.Done -> {
                // With an emoji avatar and no new image, the else branch finds imagePath null and
                // Done does nothing.
                when {
                    // 기존 아바타가 이모지가 아니고 새 이미지 없이 완료한다면 단계만 업데이트한다.
                    (!isEmojiAvatar && imagePath == null) -> presenter.completeProfileStep(channelId)
                    // 아바타를 변경할 때
                    else -> imagePath?.let {
                        presenter.updateAvatar(channelId, it)
                    }
                }
            }
            else -> super.onAction(actionType)
        }
    }
}
