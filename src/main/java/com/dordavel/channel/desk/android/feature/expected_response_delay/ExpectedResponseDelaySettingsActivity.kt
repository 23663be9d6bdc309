/*
 * Hosts the settings screen inside the Bezier theme, handing it the channel, manager and operation
 * ids.
 */
package com.dordavel.channel.desk.android.feature.expected_response_delay

import app.activity.base.bezierThemeContent

class ExpectedResponseDelaySettingsActivity : ExpectedResponseDelaySettingsActivityBase() {

    /**
     * Must be assigned before onCreate reads it.
     */
    lateinit var channelOperationId: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            ExpectedResponseDelaySettingsScreen(channelId, managerId, channelOperationId)
        }

        return true
    }
}
