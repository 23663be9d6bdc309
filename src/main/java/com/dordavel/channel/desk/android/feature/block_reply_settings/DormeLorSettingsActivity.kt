/*
 * Hosts the block-reply settings Compose screen, passing channelId and managerId from the base
 * class along with channelOperationId, which must be set before onCreate.
 */
package com.dordavel.channel.desk.android.feature.block_reply_settings

import app.activity.base.bezierThemeContent as setComposeContent

class DormeLorSettingsActivity : DormeLorSettingsBaseActivity() {
    lateinit var channelOperationId: String
    override fun onCreate(): Boolean {
        this.setComposeContent {
            DormeLorSettingsScreen(
                channelId, managerId, channelOperationId
            )
        }
        return true
    }
}
