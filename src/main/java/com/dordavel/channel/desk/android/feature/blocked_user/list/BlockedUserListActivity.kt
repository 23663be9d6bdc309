/*
 * Shows BlockedUserListScreen in the themed content for this activity's channel and manager, and
 * gives it a callback that finishes the activity.
 */
package com.dordavel.channel.desk.android.feature.blocked_user.list

import app.activity.base.bezierThemeContent

class BlockedUserListActivity : BlockedUserListBaseActivity() {
    override fun onCreate(): Boolean {
        bezierThemeContent {
            BlockedUserListScreen(
                channelId = channelId,
                managerId = managerId,
                onFinish = { finish() }
            )
        }
        return true
    }
}
