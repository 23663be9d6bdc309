/*
 * Shows a compact row of contact buttons for the channel's linked messengers, with a "more" button
 * that opens a bottom sheet listing every contact. The lambda-based setContacts wraps its
 * callbacks in a listener and passes it to the listener-based overload, which builds the row.
 */
package io.channel.plugin.android.feature.lounge.screens.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.LoungeAppButtonView
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChViewIntegratedMessengerCardBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.feature.lounge.screens.home.view.appmessenger.AppMessengerBottomSheetDialog

class IntegratedMessengersCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseView<ChViewIntegratedMessengerCardBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChViewIntegratedMessengerCardBinding =
        ChViewIntegratedMessengerCardBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Adapts four lambdas to OnIntegrationClickListener; a null channelId or appId reaches the
     * medium-link lambda as an empty string.
     */
    fun setContacts(
        contacts: List<Contact>,
        onLinkClickListener: (link: String?) -> Unit,
        onCallClickListener: (number: String) -> Unit,
        onMessengerClickListener: (name: String) -> Unit,
        onMediumLinkClickListener: (channelId: String, appId: String) -> Unit,
    ) {
        setContacts(
            contacts,
            object : OnIntegrationClickListener {
                override fun onLinkClick(link: String?) = onLinkClickListener(link)

                override fun onCallClick(number: String) = onCallClickListener(number)

                override fun onMessengerClick(name: String) = onMessengerClickListener(name)

                override fun onMediumLinkClick(channelId: String?, appId: String?) =
                    onMediumLinkClickListener(channelId.orEmpty(), appId.orEmpty())
            }
        )
    }

    fun setContacts(contacts: List<Contact>, contactClickListener: OnIntegrationClickListener) {
        // Clears old buttons so repeated calls don't stack duplicates.
        binding.chLayoutIntegratedMessengersContainer.removeAllViews()
        // With three or fewer contacts all are shown inline; with more, only two are shown and the
        // "more" button appears. For example, 3 contacts give 3 buttons and no "more", while 5
        // contacts give 2 buttons plus "more".
        val firstNContacts = contacts.take(if (contacts.size > 3) 2 else contacts.size)
        firstNContacts.map {
            LoungeAppButtonView(
                context,
                it,
                contactClickListener
            )
        }.forEach { contactButton ->
            binding.chLayoutIntegratedMessengersContainer.addView(contactButton)
        }

        binding.chButtonIntegratedMessengersMore.isVisible = contacts.size > 3
        // The listener is set even when the button is hidden; the sheet gets the full list, not
        // only the contacts shown inline.
        binding.chButtonIntegratedMessengersMore.setOnClickListener {
            val dialog = AppMessengerBottomSheetDialog(context, contactClickListener, contacts)
            dialog.show()
        }
    }
}
