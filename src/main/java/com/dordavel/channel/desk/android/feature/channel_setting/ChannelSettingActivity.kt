/*
 * Settings screen for one channel that shows its avatar, name, id, domain, homepage and phone, and
 * opens the editors, the manager screen and the team screen. On create it binds every click
 * listener, then asks the presenter to watch the manager list and to load the channel. The
 * presenter answers through the ChannelSettingView callbacks, and the last loaded channel is kept
 * to prefill the edit dialogs. An avatar change goes from the gallery (901) or the camera (5010)
 * into the crop screen (302), and the cropped path is passed to presenter.updateChannel. Leaving
 * or deleting the channel ends the screen with result 58.
 */
package com.dordavel.channel.desk.android.feature.channel_setting

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivitySettingChannelBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.feature.manager_management.ManagerManagementIntentBuilder
import com.dordavel.channel.desk.android.feature.teams.TeamsActivityStarter
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import crop.CropLauncherBuilder
import dagger.hilt.android.AndroidEntryPoint
import deletechannel.DeleteChannelDialog
import app.ui.dialog.MondrianDialog
import editchannel.EditChannelBuilder as ChannelEditBuilder
import info.ChannelInfoScreen
import io.channel.desk.android.domain.model.Channel
import javax.inject.Inject
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.Clipboard
import app.util2.FileHelper
import app.util2.IntentUtils2 as IntentUtils
import app.util2.PhoneFormat

@AndroidEntryPoint
class ChannelSettingActivity : Hilt_ChannelSettingActivity<ActivitySettingChannelBinding>(),
    ChannelSettingView {

    override val screenName: String get() = "CH_PAGE_CHANNEL_SETTINGS"

    @Inject
    override lateinit var presenter: ChannelSettingPresenter
    /**
     * Holds only the profile image menu, so onDestroy can dismiss it if it is still showing.
     */
    private var dialog: MondrianDialog? = null
    /**
     * Last channel passed to showChannel. It is null until the first load, and in that case the
     * edit dialogs open with no prefilled value.
     */
    private var channel: Channel? = null

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(resolveString(Defaults.channelSetting.title(), this))

        bindClickListeners()
        // Each emission of the manager list relabels the title action through updateDeleteState
        // and sets what canLeave returns.
        presenter.observeManagers(channelId)
        presenter.loadChannel(channelId)
        return true
    }

    override fun onDestroy() {
        val currentDialog = dialog
        // A menu that is still visible is dismissed before the activity goes away, so its window
        // does not outlive the activity. The reference is cleared only in this case.
        if (currentDialog?.isShowing == true) {
            currentDialog.dismiss()
            dialog = null
        }
        super.onDestroy()
    }

    override fun closeScreen() {
        // Result 58 tells the caller the channel was left or deleted. The delete screen's result
        // 59 is mapped to the same code below.
        finishWithResult(58, null, Animation.None)
    }

    override fun showToast2(message: String) {
        Toast.show(this, message)
    }

    override fun onResultReceived(requestCode: Int, resultCode: Int, value: String?) {
        // Result of the crop screen started with request code 302
        if (requestCode != 302 ||
            resultCode != 23 ||
            value == null
        ) {
            return
        }

        // The toast appears before the upload starts. The cropped value is sent as the new avatar
        // path.
        showToast(resolveString(Defaults.general.text(), this))
        presenter.updateChannel(channelId, value)
    }

    override fun showChannel(channel: Channel?) {
        // A null channel closes the screen without animation, so the fields are never shown empty.
        if (channel == null) {
            finishWithAnimation(Animation.None)
            return
        }

        this.channel = channel
        binding.boxIcon.setProfile(channel)
        // Example: a channel named Acme with id 12 shows "Acme (12)". Tapping this row copies only
        // the id.
        binding.distributionItem.description = "${channel.getName()} (${channel.id})"
        binding.showUserProfile.title = channel.getName()
        // The custom domain is shown as the title and the system domain as the hint, each with
        // .channel.io appended. For example, "acme" becomes "acme.channel.io", and a null domain
        // passes null.
        binding.rowBoxName.title = channel.domain?.let { "$it.channel.io" }
        binding.rowBoxName.hint = channel.systemDomain?.let { "$it.channel.io" }
        binding.rowWelcome.title = channel.homepageUrl
        binding.sendMessageWay.title = PhoneFormat.formatWithFormatter(channel.phoneNumber, PhoneFormat.nationalFormatter)
    }

    override fun updateProfile(channel: Channel) {
        binding.boxIcon.setProfile(channel)
    }

    override fun updateDeleteState(canDelete: Boolean) {
        binding.workingHoursLabel.setText(
            when {
                // True when exactly one manager remains, in which case the title action reads as
                // delete channel. Otherwise it reads as leave.
                canDelete -> resolveString(Defaults.channelSetting.deleteChannel().text(), this)
                else -> resolveString(Defaults.leave.text(), this)
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Gallery pick started from the profile image menu
            901 -> {
                // A null Uri, such as a cancelled pick, starts nothing. A picked image is cropped
                // in rectangular mode and comes back through onResultReceived with code 302.
                FileHelper.getPickedUri(resultCode, data)?.let {
                    CropLauncherBuilder(this)
                        .withUri(it)
                        .withRoundCropMode(false)
                        .startForResult(302)
                }
            }
            // Camera capture
            5010 -> {
                // Only a successful capture is cropped. A missing captured file ends the handler
                // through the elvis return.
                if (resultCode == RESULT_OK) {
                    IntentUtils.capturedFile
                        ?.let { Uri.fromFile(it) }
                        ?.let {
                            CropLauncherBuilder(this)
                                .withUri(it)
                                .withRoundCropMode(false)
                                .startForResult(302)
                        } ?: return
                }
            }
            // Delete channel screen
            200 -> {
                // Result 59 from the delete screen means the channel is gone, so this screen
                // closes with the same result as leaving.
                if (resultCode == 59) {
                    finishWithResult(58, null, Animation.None)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Wires every row. The avatar and its card both open the image menu, and each edit row opens
     * ChannelEditBuilder with the field key that the edit is saved under.
     */
    private fun bindClickListeners() {
        binding.boxIcon.setOnClickListener {
            showProfileImageMenu()
        }

        binding.workingHours.setOnClickListener {
            showProfileImageMenu()
        }

        binding.showUserProfile.setOnClickListener {
            ChannelInfoScreen.builder(this, channelId, managerId)
                .start()
        }

        binding.distributionItem.setOnClickListener {
            // The toast appears only when Clipboard.copy reports success.
            if (Clipboard.copyTextFromApp(channelId)) {
                Toast.show(this, resolveString(Defaults.channelSetting.button().text(), this))
            }
        }

        binding.rowBoxName.setOnClickListener {
            // The "%s" in the description is replaced with the current domain plus .channel.io,
            // for example "acme.channel.io".
            ChannelEditBuilder(this)
                .setChannelInfo(
                    title = resolveString(Defaults.channelSetting.name().label(), this),
                    description = resolveString(Defaults.channelSetting.name().text(), this)
                        .replace("%s", channel?.currentDomain?.let { "$it.channel.io" } ?: "", false),
                    key = "domain",
                    valueType = ValueType.String,
                    value = channel?.domain,
                )
                .setOptional(true)
                .start()
        }

        binding.rowWelcome.setOnClickListener {
            showEditDialog(
                keyName = resolveString(Defaults.general.label(), this),
                desc = resolveString(Defaults.channelSetting.homepage().text(), this),
                key = "homepageUrl",
                type = ValueType.String,
                value = channel?.homepageUrl,
                optional = true,
            )
        }

        binding.sendMessageWay.setOnClickListener {
            showEditDialog(
                keyName = resolveString(Defaults.channelSetting.phoneTitle(), this),
                desc = resolveString(Defaults.channelSetting.phoneDescription(), this),
                key = "phoneNumber",
                type = ValueType.MobileNumber,
                value = channel?.phoneNumber,
                optional = true,
            )
        }

        binding.sendMessageItem.setOnClickListener {
            // Request code 4 has no branch in onActivityResult here, so its result falls through
            // to super.
            ManagerManagementIntentBuilder(this)
                .startForResult(4)
        }

        binding.workingHourItem.setOnClickListener {
            TeamsActivityStarter(this)
                .start()
        }

        binding.workingHoursLabel.setOnClickListener {
            // canLeave is true when the channel has exactly one manager. In that case the delete
            // dialog opens with request code 200, and its result is handled in onActivityResult.
            if (presenter.canLeave()) {
                val dialog = DeleteChannelDialog(this)
                dialog.startForResult(200)
                return@setOnClickListener
            }

            // With more than one manager, a confirmation comes first. Only the red button calls
            // leaveChannel, and Cancel does nothing.
            MondrianDialog(this)
                .setDescription(resolveString(Defaults.leaveConfirm.text(), this))
                .addAction(MondrianDialog.DialogAction.Cancel)
                .addButton(
                    buttonText = resolveString(Defaults.leaveAction.text(), this),
                    buttonType = Button.ButtonType2.Primary,
                    buttonColor = Button.ButtonColor2.Red,
                    listener = {
                        presenter.leaveChannel(channelId)
                    },
                )
                .show()
        }
    }

    /**
     * Offers three choices: the gallery (901), the camera once the CAMERA permission is granted,
     * or updateChannel with a null path for the third option.
     */
    private fun showProfileImageMenu() {
        MondrianDialog(this)
            .setOrientation(orientation = MondrianDialog.Orientation.Vertical)
            .addButton(resolveString(Defaults.profileImage.text(), this)) {
                IntentUtils.openGallery(this, 901)
            }
            .addButton(resolveString(Defaults.profileImage.label(), this)) {
                this.requestPermissions(
                    permissions = arrayOf(Manifest.permission.CAMERA),
                    onGranted = { IntentUtils.launchCamera(this) },
                    onDenied = { Toast.showPermissionDenied(this) },
                )
            }
            .addButton(resolveString(Defaults.profileImage.hint(), this)) {
                presenter.updateChannel(channelId, null)
            }
            .also {
                it.show()
                dialog = it
            }
    }

    /**
     * Shared builder for the homepage and phone rows. Unlike the domain row, it also sets the
     * common input placeholder.
     */
    private fun showEditDialog(
        keyName: String,
        desc: String,
        key: String,
        type: ValueType,
        value: String?,
        optional: Boolean,
    ) {
        ChannelEditBuilder(this)
            .setChannelInfo(keyName, desc, key, type, value)
            .setPlaceholder(resolveString(Defaults.common.input().hint(), this))
            .setOptional(optional)
            .start()
    }
}
