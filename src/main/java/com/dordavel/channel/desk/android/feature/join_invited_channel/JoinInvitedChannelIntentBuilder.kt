/*
 * Builds the intent that opens JoinInvitedChannelActivity, starting from empty args;
 * withInvitation stores the key on those args and returns the builder for chaining.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel

import android.app.Activity
import intentbuilder.BaseIntentBuilder

class JoinInvitedChannelIntentBuilder(
    activity: Activity
) : BaseIntentBuilder<JoinInvitedChannelIntentBuilder, JoinInvitedChannelArgs>(
    activity,
    JoinInvitedChannelActivity::class.java,
    JoinInvitedChannelArgs()
) {
    fun withInvitation(inviteData: InvitationKey) = this.apply {
        model.invitation = inviteData
    }
}
