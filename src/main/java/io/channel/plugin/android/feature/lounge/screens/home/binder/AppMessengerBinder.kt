/*
 * The ways to reach the channel that the lounge home lists, reported on each change of the booted
 * channel: its phone number, when the device can call. They are reported again when the home's
 * main chat comes or goes, so the card under it is laid out anew.
 */
package io.channel.plugin.android.feature.lounge.screens.home.binder

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.model.PhoneContact
import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.store.ChannelStore

internal class AppMessengerBinder(
    private val canCall: Boolean,
    private val onContactsChange: (List<Contact>) -> Unit,
) : Binder() {
    private var hasMainChat: Boolean? = null

    private val binder = Binder1(ChannelStore.get().channelState).bind { onContactsChange(contacts()) }

    fun setHasMainChat(hasMainChat: Boolean) {
        if (this.hasMainChat == hasMainChat) return
        this.hasMainChat = hasMainChat
        onContactsChange(contacts())
    }

    private fun contacts(): List<Contact> {
        val phoneNumber = ChannelStore.get().channelState.get()?.phoneNumber
        return if (canCall && !phoneNumber.isNullOrEmpty()) listOf(PhoneContact(phoneNumber)) else emptyList()
    }

    override fun unbind() {
        binder.unbind()
    }
}
