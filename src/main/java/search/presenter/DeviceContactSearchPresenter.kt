/*
 * Drives a search screen over the phone's own contacts and starts outbound calls to them. fetch
 * runs only when microphone permission has been granted and the stored device-contact preference
 * is on, and it pushes the results into the adapter model. A call goes through three steps:
 * clickMeet picks a call number, createObroDexWithNewLead checks the number and, on
 * NeedPhoneVerification, stores the call arguments, and notifyMicPermissionGranted then creates
 * the meeting from them and hands the join info to the view. attachView and setAdapterModel must
 * run before the other methods, which use both.
 */
package search.presenter

import app.call.CallJoinInfo
import app.callsetting.CallNumbersUseCase
import app.callsetting.GetPreferenceFlowUseCase
import app.callsetting.SetPreferenceUseCase
import app.contact.list.ContactListView
import app.country.GetDeviceCountryCodeUseCase
import app.devicecontact.search.GetChannelPaidUseCase
import app.devicecontact.search.GetDeviceContactsByQueryUseCase
import app.meet2.CreateMeetForUserName
import app.search.CallNumberView
import app.search.ChannelManagerPresenter
import app.util2.CountryUtils
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.model.error.ChannelError
import contacts.model.DeviceContact
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.StateFlow
import searchhistory.DeleteSearchCommandHistoryUseCase
import searchhistory.GetSearchCommandHistoriesFlowUseCase
import searchhistory.SaveSearchCommandHistoryUseCase
import usecase.CallNumberCheckResult
import usecase.GetChannelNumberRequestUseCase

class DeviceContactSearchPresenter(
    private val getChannelPaidUseCase: GetChannelPaidUseCase,
    private val getChannelCallNumbersRequestUseCase: CallNumbersUseCase,
    private val getChannelNumberRequestUseCase: GetChannelNumberRequestUseCase,
    private val getDeviceContactsByQueryUseCase: GetDeviceContactsByQueryUseCase,
    private val getDeviceContactShowStateFlowUseCase: GetPreferenceFlowUseCase,
    private val setDeviceContactShowEnabledUseCase: SetPreferenceUseCase,
    private val createOutboundCallWithNewChatAndNewLeadUseCase: CreateMeetForUserName,
    getDeviceCountryUseCase: GetDeviceCountryCodeUseCase,
    getSearchCommandHistoriesFlowUseCase: GetSearchCommandHistoriesFlowUseCase,
    saveSearchCommandHistoryUseCase: SaveSearchCommandHistoryUseCase,
    deleteSearchCommandHistoryUseCase: DeleteSearchCommandHistoryUseCase
) : BaseSearchPresenter<DeviceContact>(
    getSearchCommandHistoriesFlowUseCase = getSearchCommandHistoriesFlowUseCase,
    saveSearchCommandHistoryUseCase = saveSearchCommandHistoryUseCase,
    deleteSearchCommandHistoryUseCase = deleteSearchCommandHistoryUseCase
), ChannelManagerPresenter {

    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if read before attachView or
     * setAdapterModel has set them.
     */
    private lateinit var view: CallNumberView
    private lateinit var contactAdapterModel: ContactListView

    /**
     * Only setPermissionGranted sets this; while it is false, fetch shows the empty state instead
     * of searching.
     */
    private var micPermissionGranted = false
    /**
     * Only a NeedPhoneVerification result fills this, and notifyMicPermissionGranted reads it;
     * detach clears it, so a later grant makes no call.
     */
    private var obroDexArgs: ObroDexArgs? = null
    /**
     * Holds the running search so the next fetch can cancel it, which stops an older, slower query
     * from overwriting newer results.
     */
    private var fetchJob: Job? = null
    private val deviceContactShowState: StateFlow<Boolean> =
        getDeviceContactShowStateFlowUseCase.getPreferenceFlow()

    override fun getSearchType(): SearchCommandHistory.Type = SearchCommandHistory.Type.User.DeviceContact
    /**
     * Falls back to the default country when the device reports none.
     */
    private val deviceCountry = getDeviceCountryUseCase() ?: CountryUtils.getLocaleCountryCode()

    override fun getChannelId(): String = deviceCountry

    override fun detach() {
        obroDexArgs = null
        view.showEmptyState()
    }

    override fun setAdapterModel(adapterModel: ContactListView) {
        contactAdapterModel = adapterModel
    }

    /**
     * Exposes the device-contact preference, which gates fetch and setPermissionGranted.
     */
    override fun observeLoading(): StateFlow<Boolean> = deviceContactShowState

    override fun fetchContacts(channelId: String, managerId: String) {
        presenterScope.launch {
            // With no stored arguments, the coroutine ends without creating a meeting or touching
            // the view.
            val args = obroDexArgs ?: return@launch

            // Cancellation is rethrown; any other failure is reported to the view
            val result = try {
                Result.success(
                    createOutboundCallWithNewChatAndNewLeadUseCase.createMeet(
                        channelId = channelId,
                        callNumberId = args.callNumberId,
                        to = args.numberToCall,
                        userName = args.userName.orEmpty()
                    )
                )
            } catch (e: CancellationException) {
                // Wrapping this into a failure would swallow the coroutine's cancellation and show
                // an error for it.
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }

            result.onSuccess {
                view.connectMeet(
                    channelId = channelId,
                    CallJoinInfo(
                        managerId = managerId,
                        channelId = channelId,
                        livekitUrl = it.livekitUrl,
                        livekitToken = it.livekitToken,
                        isJoin = false
                    )
                )
            }.onFailure {
                view.showChannelError(ChannelError.newInstance(it))
            }
        }
    }

    override fun reload() {
        setDeviceContactShowEnabledUseCase.enable()
    }

    override fun startCall(channelId: String, managerId: String, deviceContact: DeviceContact) {
        // A contact with no number cannot be dialled, so its details are shown instead.
        if (deviceContact.number == null) {
            view.showDeviceContact(deviceContact)
            return
        }
        presenterScope.launch {
            // Both lookups finish before the paid check, so an unpaid channel still waits for the
            // number list.
            val isChannelPaid = getChannelPaidUseCase.isChannelPaid(channelId)
            val callNumbers = getChannelCallNumbersRequestUseCase.getCallNumbers2(channelId, managerId)
            if (isChannelPaid.not()) {
                view.showDeviceContact(deviceContact)
                return@launch
            }
            when {
                // Example: a single number is used at once, whether its default flag is true or
                // false.
                callNumbers.size == 1 -> {
                    val defaultNumber = callNumbers.find {
                        it.default
                    } ?: callNumbers.first()
                    startCallWithNumber(
                        channelId = channelId,
                        managerId = managerId,
                        deviceContact = deviceContact,
                        callNumberId = defaultNumber.id
                    )
                }

                // An empty list falls through to else, which asks the view to show its call
                // numbers.
                callNumbers.size > 1 -> view.showCallNumberList(callNumbers, deviceContact)

                else -> view.showCallNumbers()
            }
        }
    }

    override fun startCallWithNumber(channelId: String, managerId: String, deviceContact: DeviceContact, callNumberId: String) {
        presenterScope.launch {
            // Each result maps to one view call, and only NeedPhoneVerification keeps state for
            // the later permission callback.
            when (val result = getChannelNumberRequestUseCase.getChannelNumberRequest(channelId, managerId, deviceContact.number ?: "")) {
                CallNumberCheckResult.NeedChannelPaid -> view.finish()
                CallNumberCheckResult.NeedOperatorSeat -> view.hideCallNumbers()
                CallNumberCheckResult.NeedCallNumber -> view.showCallNumbers()
                CallNumberCheckResult.NeedUserChatPermission -> view.showProgress()
                CallNumberCheckResult.InvalidFormat -> view.hideProgress()
                is CallNumberCheckResult.NeedPhoneVerification -> {
                    // The E.164 number from the check, not the contact's raw number, is what
                    // createMeet later receives as numberToCall.
                    obroDexArgs = ObroDexArgs(
                        callNumberId = callNumberId,
                        numberToCall = result.e164PhoneNumber,
                        userName = deviceContact.displayName
                    )
                    view.dismiss()
                }
            }
        }
    }

    override fun attachView(view: CallNumberView) {
        this.view = view
    }

    override fun setPermissionGranted(channelId: String, granted: Boolean) {
        micPermissionGranted = granted
        // A grant searches at once only when the preference is also on; a revoke leaves the items
        // already shown in place.
        if (granted && observeLoading().value) performSearch(channelId)
    }

    override fun performSearch(channelId: String?) {
        if (channelId == null) return
        // Either gate being closed shows the empty state and starts no search.
        if (micPermissionGranted.not() || observeLoading().value.not()) {
            view.setEmptyVisible(true)
            return
        }
        fetchJob?.cancel()
        fetchJob = presenterScope.launch(renewJob(Action.FetchSearch)) {
            // The contact lookup runs on the IO dispatcher, and the results are applied back in
            // presenterScope.
            val deviceContacts = withContext(Dispatchers.IO) {
                // A null query is searched as an empty string.
                getDeviceContactsByQueryUseCase.searchDeviceContacts(query.value ?: "")
            }
            // The scroll runs through afterApply, so it happens after the adapter has the new
            // items.
            contactAdapterModel.setItems(deviceContacts, callback = ::scrollListToTop)
            view.setEmptyVisible(deviceContacts.isEmpty())
        }
    }

    private fun scrollListToTop() = view.scrollToTop()

    /**
     * Keeps what createObroDexWithNewLead learned so that the permission callback can create the
     * meeting without asking for it again.
     */
    private class ObroDexArgs(
        val callNumberId: String,
        val numberToCall: String,
        val userName: String?
    )
}
