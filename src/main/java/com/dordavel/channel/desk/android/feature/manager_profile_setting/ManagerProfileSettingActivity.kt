/*
 * Shows the manager profile setting screen in the Bezier theme and wires its two callbacks. A boot
 * request starts the Channel plugin with the given member identity and a profile holding the
 * entered name. Both the end of a boot and a close request finish the activity.
 */
package com.dordavel.channel.desk.android.feature.manager_profile_setting

import androidx.compose.runtime.remember
import app.activity.base.bezierThemeContent
import com.dordavel.channel.plugin.android.ChannelIO
import com.dordavel.channel.plugin.android.open.config.BootConfig
import com.dordavel.channel.plugin.android.open.enumerate.BootStatus
import com.dordavel.channel.plugin.android.open.model.Profile
import com.dordavel.channel.plugin.android.open.model.User

class ManagerProfileSettingActivity : ManagerProfileSettingBaseActivity() {

    /**
     * The account id and hash may be null and go into the config as they are; the callback
     * finishes the activity whatever status or user it reports.
     */
    private fun bootChannel(accountId: String?, accountMemberHash: String?, name: String?) {
        val profile = Profile.create().setName(name)

        ChannelIO.boot(
            BootConfig.create("YOUR_CHANNEL_PLUGIN_KEY")
                .setMemberId(accountId)
                .setMemberHash(accountMemberHash)
                .setProfile(profile)
        ) { bootStatus: BootStatus?, user: User? ->
            finish()
        }
    }

    override fun onCreate(): Boolean {
        bezierThemeContent {
            // Both lambdas are remembered with the activity as key, so recompositions give the
            // screen the same instances.
            ManagerProfileSettingScreen(
                onRebootChannelIO = remember(this@ManagerProfileSettingActivity) {
                    { accountId: String?, accountMemberHash: String?, name: String? ->
                        bootChannel(accountId, accountMemberHash, name)
                    }
                },
                onFinish = remember(this@ManagerProfileSettingActivity) { { finish() } })
        }

        return true
    }
}
