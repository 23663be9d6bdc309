/*
 * Hilt-injected activity that shows BlockedUserSearchScreen in the themed content for its channel
 * and manager, and gives it a callback that finishes the activity.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.search

import app.activity.base.bezierThemeContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BlockedUserSearchActivity: Hilt_BlockedUserSearchActivity() {
    override fun onCreate(): Boolean {
        bezierThemeContent {
            BlockedUserSearchScreen(
                channelId = channelId,
                managerId = managerId,
                onFinish = { finish() }
            )
        }
        return true
    }
}
