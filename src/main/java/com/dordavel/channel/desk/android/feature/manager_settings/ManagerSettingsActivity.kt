/*
 * Settings of the signed-in manager in one channel: the avatar, the profile row (name and
 * description), the row that chooses which contact fields the front shows, and the email and
 * phone number rows. The presenter is injected and answers through showManager. An avatar change
 * goes from the gallery (901) or the camera (5010) into the round crop screen (302), and the
 * cropped path is uploaded through presenter.uploadChannelPhoto.
 */
package com.dordavel.channel.desk.android.feature.manager_settings

import android.Manifest
import android.content.Intent
import android.net.Uri
import app.manager.contract.ChannelManagerOps
import app.manager.profile.ManagerProfileSettingIntentFactory
import app.ui.dialog.MondrianDialog
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.util2.FileHelper
import app.util2.IntentUtils2 as IntentUtils
import app.util2.PhoneFormat
import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityManagerSettingsBinding
import com.dordavel.channel.desk.android.feature.manager_front_open_field.ManagerFrontOpenFieldIntentBuilder
import crop.CropLauncherBuilder
import io.channel.desk.android.domain.model.Manager
import javax.inject.Inject

/**
 * Keeps the manager settings rows in step with the presenter. onCreate wires the rows and at once
 * shows what presenter.getManager holds; later changes come in through showManager, which rewrites
 * every row. Changing the avatar chains three screen results: the gallery or camera result arrives
 * in onActivityResult and starts the crop screen, and the cropped path comes back in
 * onActivityResultValue, which passes it to the presenter. channelId and managerId come from the
 * base class and may be null, so every step that needs them checks first.
 */
class ManagerSettingsActivity : ManagerSettingsActivityBase<ActivityManagerSettingsBinding>(), ManagerSettingsView {

    override fun logScreenName(): String {
        return "CH_PAGE_MANAGER_SETTINGS"
    }

    @Inject
    lateinit var presenter: ChannelManagerOps

    /**
     * The presenter is lateinit, so it must be injected before this runs or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override fun getReleasable(): ChannelManagerOps = presenter

    override fun onCreate(): Boolean {
        showScreen(this)
            .setIcon()
            .setTitle(Defaults.managerSettings.title.resolveString(this))

        binding.avatar.setOnClickListener {
            showProfileImageMenu()
        }

        binding.firstDescriptionItem.setOnClickListener {
            // A tap does nothing while either id is null, whereas the front open field builder
            // below gets them as they are.
            val channelId = channelId ?: return@setOnClickListener
            val managerId = managerId ?: return@setOnClickListener
            ManagerProfileSettingIntentFactory.createLauncher(this, channelId, managerId).launch()
        }

        binding.iconActionItem.title = Defaults.frontOpenField().child().child().child().child().resolveString(this)
        binding.iconActionItem.setOnClickListener {
            ManagerFrontOpenFieldIntentBuilder(this)
                .setChannelId(channelId)
                .setManagerId(managerId)
                .start()
        }

        binding.secondDescriptionItem.title = Defaults.common.email.resolveString(this)
        // The email and phone rows only show values: they have no navigator and no click listener.
        binding.secondDescriptionItem.showNavigator = false
        binding.thirdDescriptionItem.title = Defaults.common.phoneNumber.resolveString(this)
        binding.thirdDescriptionItem.showNavigator = false

        // The first frame may show only part of the manager; the full one arrives later through
        // showManager.
        showManager(presenter.getManager())
        return true
    }

    override fun showManager(manager: Manager) {
        binding.avatar.setProfile(manager)
        binding.firstDescriptionItem.title = manager.defaultName
        binding.firstDescriptionItem.description = manager.defaultDescription
        binding.secondDescriptionItem.description = manager.email
        // The mobile number is shown in national format rather than stored form.
        binding.thirdDescriptionItem.description =
            PhoneFormat.formatWithFormatter(manager.mobileNumber, PhoneFormat.nationalFormatter)
    }

    override fun onActivityResultValue(requestCode: Int, resultCode: Int, value: String?) {
        // Result of the crop screen started with request code 302
        if (requestCode != 302 || resultCode != 23 || value == null) {
            return
        }
        // With no channelId the upload is skipped without any message.
        presenter.uploadChannelPhoto(channelId ?: return, value)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Gallery pick started from the profile image menu
            901 -> {
                // When no uri can be read from the pick result, nothing happens.
                FileHelper.getPickedUri(resultCode, data)?.let {
                    // Both the gallery and camera paths crop in round mode and return under 302,
                    // so both end in onActivityResultValue.
                    CropLauncherBuilder(this)
                        .withUri(it)
                        .withRoundCropMode(true)
                        .startForResult(302)
                }
            }
            // Camera capture
            5010 -> {
                // The capture counts only on RESULT_OK and when IntentUtils.capturedFile is set;
                // the file becomes a file uri for the crop screen.
                if (resultCode == RESULT_OK) {
                    IntentUtils.capturedFile
                        ?.let { Uri.fromFile(it) }
                        ?.let {
                            CropLauncherBuilder(this)
                                .withUri(it)
                                .withRoundCropMode(true)
                                .startForResult(302)
                        }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Offers the gallery (901) or the camera once the CAMERA permission is granted.
     */
    private fun showProfileImageMenu() {
        MondrianDialog(this)
            .setOrientation(orientation = MondrianDialog.Orientation.Vertical)
            .addButton(Defaults.profileImage.text().resolveString(this)) {
                IntentUtils.openGallery(this, 901)
            }
            .addButton(Defaults.profileImage.label().resolveString(this)) {
                // The camera opens only after CAMERA is granted; a denial shows the permission
                // toast and stops.
                this.requestPermissions(
                    permissions = arrayOf(Manifest.permission.CAMERA),
                    grantedAction = { IntentUtils.launchCamera(this) },
                    deniedAction = { Toast.showPermissionDenied(this) },
                )
            }
            .show()
    }
}
