/*
 * The channel list's optional launch extra: whether it opens the channel settings at once
 * (shouldOpenSetting, read by ChannelsInjector), and the SAML auto-invite it then joins
 * (invitedChannel).
 */
package extra

import android.content.Intent
import com.dordavel.channel.desk.android.feature.join_invited_channel.InvitationKey

class OptionalExtra(private val intent: Intent) {
    fun put(shouldOpenSetting: Boolean) {
        intent.putExtra("shouldOpenSetting", shouldOpenSetting)
    }

    fun setSamlAutoInvite(invitedChannel: InvitationKey.SamlAutoInvite) {
        intent.putExtra("invitedChannel", invitedChannel)
    }
}
