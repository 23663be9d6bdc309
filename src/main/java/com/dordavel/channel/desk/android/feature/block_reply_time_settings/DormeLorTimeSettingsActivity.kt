/*
 * Shows the reply time settings screen inside the Bezier theme. It passes ids from the base class
 * along with its own channelOperationId.
 */
package com.dordavel.channel.desk.android.feature.block_reply_time_settings

import app.activity.base.bezierThemeContent

class DormeLorTimeSettingsActivity : DormeLorTimeSettingsBaseActivity() {
    /**
     * Must be assigned before the content composes, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var channelOperationId: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            DormeLorTimeSettingsScreen(
                channelId = channelId,
                managerId = managerId,
                channelOperationId = channelOperationId,
            )
        }
        return true
    }
}
