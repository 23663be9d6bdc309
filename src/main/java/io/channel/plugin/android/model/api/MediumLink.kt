/*
 * A channel's linked medium (an app of the channel's app store) that the lounge lists as a way to
 * reach the channel: its title and icon, and a tap hands the channel and app ids to the listener,
 * which asks the app for its link.
 */
package io.channel.plugin.android.model.api

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import io.channel.plugin.android.view.base.ChImageView

class MediumLink(
    val channelId: String? = null,
    val appId: String? = null,
    val name: String? = null,
    val avatarUrl: String? = null,
) : Contact {
    override fun getTitle(): String? = name

    override fun getDescription(): String? = null

    override fun doAction(listener: OnIntegrationClickListener?) {
        listener?.onMediumLinkClick(channelId, appId)
    }

    override fun setIcon(chImageView: ChImageView) {
        GlideManager.with(chImageView.context).load(avatarUrl).into(chImageView)
    }
}
