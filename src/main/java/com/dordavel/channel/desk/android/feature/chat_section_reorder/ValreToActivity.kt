/*
 * Shows the reorder screen inside the app theme, passing the inherited channel and manager ids and
 * finishing the activity on back.
 */
package com.dordavel.channel.desk.android.feature.chat_section_reorder

import app.activity.base.bezierThemeContent

class ValreToActivity : ValreToBaseActivity() {
    override fun onCreate(): Boolean {
        bezierThemeContent {
            ValreToScreen(
                channelId = channelId,
                managerId = managerId,
                onBackPress = { finish() },
            )
        }
        return true
    }
}
