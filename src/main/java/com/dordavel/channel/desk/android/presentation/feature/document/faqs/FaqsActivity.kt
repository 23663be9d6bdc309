/*
 * Hosts the FAQ list: onCreate sets themed Compose content showing FaqsScreen with the channel,
 * manager and space ids, and finishes the activity on back.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faqs

import app.activity.base.bezierThemeContent

class FaqsActivity : FaqsActivityBase() {
    /**
     * Must be assigned before onCreate runs, because reading an unset lateinit property throws.
     */
    lateinit var spaceId: String

    override fun onCreate(): Boolean {
        this.bezierThemeContent {
            FaqsScreen(
                channelId = channelId,
                managerId = managerId,
                spaceId = spaceId,
                onBackPressed = ::finish
            )
        }
        return true
    }
}
