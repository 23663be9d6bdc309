/*
 * Copies the launch extras of UserChatsWaitingInstallActivity from its intent into the activity:
 * the channel and manager ids. Required extras are read first (a missing one fails the cast, and
 * ActivityInjector then reports and finishes), optional ones only when their key is present.
 */
package waitinginstall

import com.dordavel.channel.desk.android.feature.userchats_waiting_install.UserChatsWaitingInstallActivity

class UserChatsWaitingInstallInjector {
    private fun readRequiredExtras(activity: UserChatsWaitingInstallActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
    }

    fun inject(activity: UserChatsWaitingInstallActivity) {
        readRequiredExtras(activity)
    }
}
