/*
 * Renders the user tag screen inside the Bezier theme.
 */
package com.dordavel.channel.desk.android.feature.apply_user_tag

import app.activity.base.bezierThemeContent

class ObteDexActivity : ObteDexBaseActivity() {
    /**
     * Both lateinit fields must be set before onCreate, or reading them throws.
     */
    lateinit var userId: String
    lateinit var selectedTags: ArrayList<String>

    override fun onCreate(): Boolean {
        bezierThemeContent {
            ObteDexScreen(channelId, managerId, userId, selectedTags)
        }
        return true
    }
}
