/*
 * Shows the document lounge screen in the themed content block, passing the inherited channel and
 * manager ids and finishing the activity on cancel.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.lounge

import app.activity.base.bezierThemeContent

class DocumentLoungeActivity : DocumentLoungeActivityBase() {

    override fun onCreate(): Boolean {
        bezierThemeContent {
            DocumentLoungeScreen(
                channelId = channelId,
                managerId = managerId,
                onBackPressed = { finish() }
            )
        }
        return true
    }
}
