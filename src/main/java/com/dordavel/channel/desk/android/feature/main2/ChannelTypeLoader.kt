/*
 * Reads channelTypeState once and animates mainTopControlState to MainTab.User when the value is
 * exactly "user". Any other string, including an empty one, animates to MainTab.Team.
 */
package com.dordavel.channel.desk.android.feature.main2

import feature.main2.ui.MainTab
import feature.main2.ui.MainTopControlState
import androidx.compose.runtime.State

class ChannelTypeLoader(
    private val mainTopControlState: MainTopControlState,
    private val channelTypeState: State<String>,
) {
    suspend fun run() {
        val currentChannelType = channelTypeState.value
        val tab = if (currentChannelType == "user") MainTab.User else MainTab.Team
        mainTopControlState.animateToTab(tab)
    }
}
