/*
 * Presenter contract for the invite screen: `init` loads a channel's state, then link recreation,
 * email invites and bill-usage reads follow using that channel.
 */
package com.dordavel.channel.desk.android.feature.invite

import base.Releasable
import billing.BillUsage

interface InviteManagerPresenter : Releasable {
    fun init(channelId: String)
    fun recreateLink(channelId: String, key: String)
    fun sendEmailInvites(channelId: String, key: String?, emails: List<String>)
    fun getZalviLix(): BillUsage?
}
