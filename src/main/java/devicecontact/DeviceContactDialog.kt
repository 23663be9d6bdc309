/*
 * Bottom sheet that shows one device contact and offers three actions. On construction it fills in
 * the avatar, the display name and a line of email and number, then wires the buttons. Every
 * button handler calls its callback and then dismisses the sheet. The second button is shown only
 * when the contact has an email.
 */
package devicecontact

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dialog.sheet.BaseBottomSheetDialog2
import com.dordavel.channel.desk.android.databinding.ViewDeviceContactProfileBinding
import contacts.model.DeviceContact
import app.util2.IntentUtils2
import app.resources.ResourceIdsB

class DeviceContactDialog(
    context: Context,
    private val deviceContact: DeviceContact,
    private val onMeetButtonClick: () -> Unit,
    private val onMeetButtonLongClick: () -> Unit,
    private val onClickAddLeadButton: () -> Unit
): BaseBottomSheetDialog2<DeviceContactDialog>(context) {
    private val binding: ViewDeviceContactProfileBinding =
        ViewDeviceContactProfileBinding.inflate(LayoutInflater.from(context))

    init {
        // The layout params are set before the view is added, so the sheet spans the full width
        // and wraps its height.
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        addContentView(binding.root)

        // Falls back to the default avatar icon when the contact has no photo.
        if (deviceContact.photoUri != null) {
            binding.avatar.setUri(deviceContact.photoUri)
        } else {
            binding.avatar.setDefaultIcon(ResourceIdsB.defaultAvatar, true)
        }

        binding.detailText.text = deviceContact.displayName

        val names = listOfNotNull(deviceContact.email, deviceContact.number)
        binding.nameText.text = names.joinToString(", ")

        binding.thirdButton.setOnButtonClickListener {
            handleMeetClick()
        }

        binding.thirdButton.setOnButtonLongClickListener {
            handleMeetLongClick()
        }

        val showSecondButton = deviceContact.email != null
        if (showSecondButton) {
            binding.secondButton.visibility = View.VISIBLE
            binding.secondButton.setOnClickListener {
                dialPhone(context, it)
            }
        } else {
            binding.secondButton.visibility = View.GONE
        }

        binding.firstButton.setOnClickListener {
            handleAddLeadClick()
        }
    }

    private fun dialPhone(context: Context, it: View) {
        IntentUtils2.sendEmail(context, deviceContact.email)
        dismiss()
    }

    private fun handleMeetClick() {
        // The callback runs before dismiss, so the caller acts while the sheet is still open.
        onMeetButtonClick()
        dismiss()
    }

    private fun handleMeetLongClick() {
        onMeetButtonLongClick()
        dismiss()
    }

    private fun handleAddLeadClick() {
        onClickAddLeadButton()
        dismiss()
    }

    override fun getPaddingTop(): Int = 10

    // Applies the behavior state shortly after the call instead of right away
    override fun applyBehaviorState() {
        // Posts to the main looper, so super.applyBehaviorState() always runs on the UI thread
        // about 100 ms later.
        Handler(Looper.getMainLooper()).postDelayed({
            super.applyBehaviorState()
        }, 100)
    }
}
