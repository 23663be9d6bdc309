/*
 * Hosts the section creation screen in the Bezier theme, handing it the base activity's channel
 * and manager ids and the bulk-transfer flag, and finishes the activity on back.
 */
package com.dordavel.channel.desk.android.feature.chat_section_create

import app.activity.base.bezierThemeContent

class NordeTorActivity : NordeTorBaseActivity() {

    /**
     * Read only when onCreate builds the screen, so it must be set before then.
     */
    var startBulkTransferAfterCreation: Boolean = false

    override fun onCreate(): Boolean {

        bezierThemeContent {
            NordeTorScreen(
                channelId = channelId,
                managerId = managerId,
                fromTransferReload = startBulkTransferAfterCreation,
                onBackPress = { finish() },
            )
        }
        return true
    }
}
