/*
 * Hosts the channel operations screen inside the Bezier theme, passing this activity's channelId
 * and managerId, and returns true.
 */
package com.dordavel.channel.desk.android.feature.channel_operations

import app.activity.base.bezierThemeContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChannelOperationsActivity : Hilt_ChannelOperationsActivity() {
    override fun onCreate(): Boolean {
        bezierThemeContent {
            ChannelOperationsScreen(channelId = channelId, managerId = managerId)
        }
        return true
    }
}
