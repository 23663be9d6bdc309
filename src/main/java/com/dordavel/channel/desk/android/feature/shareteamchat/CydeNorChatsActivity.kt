/*
 * Hosts the Compose screen for sharing into team chats. sharedUris, sharedText and channelName
 * must be assigned before onCreate runs, and channelName is lateinit, so reading it unset throws.
 * URIs for which FileHelper returns no file detail are dropped through mapNotNull, and null text
 * becomes an empty string.
 */
package com.dordavel.channel.desk.android.feature.shareteamchat

import android.net.Uri
import app.activity.base.bezierThemeContent
import app.util2.FileHelper
import java.util.ArrayList

class CydeNorChatsActivity : CydeNorChatsInjectingActivity() {

    var sharedUris: ArrayList<Uri>? = null

    var sharedText: String? = null

    lateinit var channelName: String

    override fun onCreate(): Boolean {
        val uris = sharedUris.orEmpty()
        val files = uris.mapNotNull { FileHelper.getFileDetail(this, it) }
        
        this.bezierThemeContent {
            CydeNorChatsScreen(
                channelId = channelId,
                managerId = managerId,
                channelName = channelName,
                sharedText = sharedText.orEmpty(),
                shareFileDetails = files,
                onBackPressed = { finish() }
            )
        }
        
        return true
    }
}
