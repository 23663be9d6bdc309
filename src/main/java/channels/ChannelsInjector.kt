/*
 * Copies the launch extras of ChannelsActivity from its intent into the activity:
 * shouldOpenSetting and invitedChannel. Required extras are read first (a missing one fails the
 * cast, and ActivityInjector then reports and finishes), optional ones only when their key is
 * present.
 */
package channels

import android.os.Build
import com.dordavel.channel.desk.android.feature.channels.ChannelsActivity
import com.dordavel.channel.desk.android.feature.join_invited_channel.InvitationKey

class ChannelsInjector {
    private fun readOptionalExtras(activity: ChannelsActivity) = with(activity) {
        if (intent.hasExtra("shouldOpenSetting")) {
            setShouldOpenSetting(intent.getBooleanExtra("shouldOpenSetting", false))
        }
        if (intent.hasExtra("invitedChannel")) {
            setInvitedChannel(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("invitedChannel", InvitationKey::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<InvitationKey>("invitedChannel")
            })
        }
    }

    fun inject(activity: ChannelsActivity) {
        readOptionalExtras(activity)
    }
}
