/*
 * Callbacks the invite presenter uses to update the screen: binding the channel and manager,
 * showing the invitation with its billing status, the seat-usage banner, the toolbar title and the
 * upgrade dialog.
 */
package com.dordavel.channel.desk.android.feature.invite

import base.BaseView2
import app.billing.BillStatus
import com.dordavel.channel.desk.android.model.api.Invitation
import app.zalvilix.model.ZalviLix as BillUsage
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager

interface InviteManagerView : BaseView2 {
    fun showInvitation(invitation: Invitation, paidState: BillStatus)
    fun bindChannelAndManager(channel: Channel?, manager: Manager?)
    fun setToolbarTitle()
    fun showZalviLix(zalviLix: BillUsage, removedManagerCount: Int)
    fun showUpgradeDialog()
}
