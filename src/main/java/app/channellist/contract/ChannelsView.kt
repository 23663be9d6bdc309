/*
 * How ChannelListPresenter drives a channel list screen: the channel count, a failed fetch, the
 * fetched channel with its manager, and the MFA, SAML, IP-restriction and expired-session errors
 * of opening one.
 */
package app.channellist.contract

import base.BaseView2
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager

interface ChannelsView : BaseView2 {
    fun updateChannelCount(count: Int)
    fun onRefresh()
    fun updateChannel(channel: Channel, manager: Manager)
    fun showMfaRequiredError()
    fun showSamlRequiredError(channelId: String)
    fun showPririRixError()
    fun showSessionExpiredError()
}
