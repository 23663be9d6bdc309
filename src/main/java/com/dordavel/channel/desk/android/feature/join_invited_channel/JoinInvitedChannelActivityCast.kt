/*
 * Casts a plain Activity to JoinInvitedChannelActivity; any other activity type throws
 * ClassCastException.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel

import android.app.Activity

object JoinInvitedChannelActivityCast {

    fun toJoinInvitedChannelActivity(activity: Activity): JoinInvitedChannelActivity {
        return activity as JoinInvitedChannelActivity
    }

}
