/*
 * Shows TeamScreen inside bezierThemeContent, passing the channel, manager and team ids.
 */
package com.dordavel.channel.desk.android.feature.team

import app.activity.base.bezierThemeContent

class TeamActivity : TeamActivityBase() {
    /**
     * Must be assigned before onCreate runs, or reading it throws.
     */
    lateinit var teamId: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            TeamScreen(
                channelId = channelId,
                managerId = managerId,
                teamId = teamId,
            )
        }
        return true
    }
}
