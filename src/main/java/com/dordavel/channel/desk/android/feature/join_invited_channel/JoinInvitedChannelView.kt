/*
 * Actions the join screen calls on its presenter; JoinInvitedChannelPresenter implements them.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel

import base.Releasable

interface JoinInvitedChannelView : Releasable {

    fun joinChannel(invitationKey: String, email: String? = null)

    fun fetchInvitation(invitationKey: String)

    fun clearInvitationKey()

    fun resumePendingJoin()

}
