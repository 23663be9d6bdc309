/*
 * Shows the topics screen in this Hilt-injected activity, passing the base-class identifiers and
 * spaceId, and finishes the activity on back.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.topics

import dagger.hilt.android.AndroidEntryPoint
import app.activity.base.bezierThemeContent

@AndroidEntryPoint
class TopicsActivity : TopicsActivityBase() {

    /**
     * Must be set before onCreate composes the screen; reading it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var spaceId: String

    override fun onCreate(): Boolean {
        bezierThemeContent {
            val onBack = { finish() }

            TopicsScreen(
                channelId = channelId,
                managerId = managerId,
                spaceId = spaceId,
                onBackPressed = onBack,
            )
        }
        return true
    }
}
