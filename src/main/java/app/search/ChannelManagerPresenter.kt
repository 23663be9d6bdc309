/*
 * Contract for a search presenter that works with a channel's device contacts. It loads contacts,
 * reports loading state, and starts a call either for a contact or for a chosen number. It drives
 * an attached CallNumberView and a ContactListView adapter until detach.
 */
package app.search

import app.contact.list.ContactListView
import contacts.model.DeviceContact
import kotlinx.coroutines.flow.StateFlow

interface ChannelManagerPresenter : SearchPresenter {
    fun fetchContacts(channelId: String, managerId: String)

    fun startCall(channelId: String, managerId: String, deviceContact: DeviceContact)

    /**
     * Unlike startCall, this variant names the specific call number to use.
     */
    fun startCallWithNumber(channelId: String, managerId: String, deviceContact: DeviceContact, callNumberId: String)

    fun observeLoading(): StateFlow<Boolean>

    fun reload()

    fun getChannelId(): String

    fun setAdapterModel(adapterModel: ContactListView)

    fun attachView(view: CallNumberView)

    fun setPermissionGranted(channelId: String, granted: Boolean)

    fun detach()
}
