/*
 * A bottom sheet that lets the user choose how to start a call or meet. In onCreate it binds
 * itself to a presenter, which loads the data and calls back showCallNumbers. showCallNumbers sets
 * which rows and badges are visible, fills in the formatted numbers and wires every click handler.
 * Each handler reports exactly one listener outcome and then dismisses the sheet. The presenter is
 * released when the window detaches.
 */
package app.solmenex

import android.content.Context
import android.os.Bundle
import android.view.View
import app.util2.PhoneNumberFormatter
import com.dordavel.channel.desk.android.databinding.DialogSolmeNexBinding
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.api.CallNumber
import dialog.sheet.CustomViewBottomSheelDialog
import app.entrypoint.EntryPoints

/**
 * A null userMobileNumber or landlineNumber hides that row in paid mode and sends a tap to
 * onNoNumberAvailable. isManagerMeet and userBlocked change which branch each tap takes.
 */
class SolmeNexDialog(
    context: Context,
    private val channelId: String,
    private val managerId: String,
    private val userMobileNumber: String?,
    private val landlineNumber: String?,
    private val isManagerMeet: Boolean = false,
    private val userBlocked: Boolean = false,
    private val listener: SolmeNexListener
) : CustomViewBottomSheelDialog<DialogSolmeNexBinding, SolmeNexDialog>(context),
    SolmeNexView {

    /**
     * The primary, secondary and blocked-attempt callbacks default to no-ops, so callers need only
     * implement the rest.
     */
    interface SolmeNexListener {
        fun onFreeCallSelected()
        fun onCallNumberChosen(
            callNumbers: List<CallNumber>,
            userContactNumber: String
        )

        fun onPrimaryCallAction() {}
        fun onSecondaryCallAction() {}
        fun onMeetStart()
        fun onNoNumberAvailable()
        fun onBlockedCallAttempt() {}
    }

    /**
     * Created on first access, which is the bindDialog call in onCreate, so release later acts on
     * that same instance.
     */
    private val presenter: SolmeNexPresenter by lazy { createPresenter() }

    /**
     * Returns this so it can be chained after construction; showCallNumbers never resets these two
     * rows, so they stay hidden.
     */
    fun hideCallButtons(): SolmeNexDialog {
        binding.listItem1.visibility = View.GONE
        binding.listItem6.visibility = View.GONE

        return this
    }

    override fun showCallNumbers(
        callNumbers: List<CallNumber>,
        isFree: Boolean,
        channelCountryCode: String
    ) {
        // Free mode shows the mobile row only for non-manager meets, hides the landline row and
        // both images, and swaps text2 for the third badge.
        if (isFree) {
            // Free 상태, callNumber 버튼 모두 비활성화
            if (!isManagerMeet) {
                binding.listItem5.visibility = View.VISIBLE
            } else {
                binding.listItem5.visibility = View.GONE
            }

            binding.listItem4.visibility = View.GONE
            binding.image3.visibility = View.GONE
            binding.image2.visibility = View.GONE

            // 무료 통화 가능 뱃지 노출
            binding.thirdBadge.visibility = View.VISIBLE
            binding.text2.visibility = View.GONE
        } else {
            // In paid mode each row appears only when its number is non-null; the images appear
            // only for more than one call number, e.g. two numbers shows both and one shows
            // neither.
            binding.listItem5.visibility = if (userMobileNumber != null) View.VISIBLE else View.GONE

            binding.listItem4.visibility = if (landlineNumber != null) View.VISIBLE else View.GONE
            binding.image3.visibility = if (callNumbers.size > 1) View.VISIBLE else View.GONE
            binding.image2.visibility = if (callNumbers.size > 1) View.VISIBLE else View.GONE
            binding.thirdBadge.visibility = View.GONE
            binding.text2.visibility = View.VISIBLE
        }

        // The first and second badges show only in free, non-manager mode.
        binding.firstBadge.visibility = if (isFree && !isManagerMeet) View.VISIBLE else View.GONE
        binding.secondBadge.visibility = if (isFree && !isManagerMeet) View.VISIBLE else View.GONE

        // The check order matters: free comes first, so userBlocked is ignored in free mode. Next
        // comes blocked, then a non-empty list plus a mobile number; anything else falls through
        // to onNoNumberAvailable.
        binding.listItem5.setOnClickListener {
            if (isFree) {
                listener.onFreeCallSelected()
                dismiss()
                return@setOnClickListener
            }

            if (userBlocked) {
                listener.onBlockedCallAttempt()
                dismiss()
                return@setOnClickListener
            }

            if (callNumbers.isNotEmpty() && userMobileNumber != null) {
                listener.onCallNumberChosen(callNumbers, userMobileNumber)
                dismiss()
                return@setOnClickListener
            }

            listener.onNoNumberAvailable()
            dismiss()
        }

        // There is no free branch here because this row is hidden in free mode.
        binding.listItem4.setOnClickListener {
            if (userBlocked) {
                listener.onBlockedCallAttempt()
                dismiss()
                return@setOnClickListener
            }

            if (callNumbers.isNotEmpty() && landlineNumber != null) {
                listener.onCallNumberChosen(callNumbers, landlineNumber)
                dismiss()
                return@setOnClickListener
            }

            listener.onNoNumberAvailable()
            dismiss()
        }

        val formatter = PhoneNumberFormatter(channelCountryCode)
        // text2 shows the mobile number and text1 the landline, both formatted for the channel's
        // country code.
        binding.text2.text = formatter.formatString(userMobileNumber ?: "")
        binding.text1.text = formatter.formatString(landlineNumber ?: "")

        // Both action rows start a meet in free, non-manager mode and otherwise map to the primary
        // or secondary callback.
        binding.listItem1.setOnClickListener {
            if (isFree && !isManagerMeet) {
                listener.onMeetStart()
            } else {
                listener.onPrimaryCallAction()
            }
            dismiss()
        }

        binding.listItem6.setOnClickListener {
            if (isFree && !isManagerMeet) {
                listener.onMeetStart()
            } else {
                listener.onSecondaryCallAction()
            }
            dismiss()
        }
    }

    private fun createPresenter(): SolmeNexPresenterImpl {
        // Passes the application instance and the provider interface class to EntryPoints.fromContext and takes the
        // presenter from the returned provider.
        return EntryPoints.fromContext(ChannelDeskApplication.application, SolmeNexPresenterProvider::class.java)
            .providePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This shows loading and starts the load; rows get their visibility and listeners only
        // when the presenter calls showCallNumbers.
        presenter.bindDialog(this, channelId, managerId)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The counterpart of binding in onCreate.
        presenter.release()
    }
}
