/*
 * Screen operations that a presenter calls while the user picks a number to dial. It lists a
 * contact's call numbers, toggles progress and list visibility, and shows an empty state or a
 * channel error.
 */
package app.search

import app.call.CallJoinInfo
import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.model.error.ChannelError
import contacts.model.DeviceContact

interface CallNumberView : SearchView2 {

    fun scrollToTop()

    fun showCallNumberList(callNumbers: List<CallNumber>, deviceContact: DeviceContact)

    fun finish()

    fun showCallNumbers()

    fun dismiss()

    fun showEmptyState()

    /**
     * Hands the view the join details so it can connect a meeting in that channel.
     */
    fun connectMeet(channelId: String, connectMeetAction: CallJoinInfo)

    fun hideCallNumbers()

    fun showDeviceContact(deviceContact: DeviceContact)

    fun showChannelError(channelError: ChannelError)

    fun hideProgress()

    fun showProgress()
}
