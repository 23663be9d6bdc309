/*
 * Pairs an invitable manager with whether it is currently checked.
 */
package com.dordavel.channel.desk.android.feature.dratezo

import app.invite.InvitableManager

data class InvitableManagerItemState(
    val invitableManager: InvitableManager,
    val isChecked: Boolean
)
