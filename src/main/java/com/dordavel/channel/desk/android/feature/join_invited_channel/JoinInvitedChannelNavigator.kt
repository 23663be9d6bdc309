/*
 * Screen-side callbacks the presenter drives: a join preview, an invalid-invitation notice,
 * navigation into a joined channel, a billing-limit notice and an email-verification prompt.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel

import base.BaseView2
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager

interface JoinInvitedChannelNavigator : BaseView2 {

    fun showJoinPreview(channel: Channel, manager: Manager)

    fun showInvalidInvitation()

    fun navigateToChannel(channelId: String, managerId: String)

    fun showZalviLixLimitExceeded()

    fun showEmailVerification(email: String)

}
