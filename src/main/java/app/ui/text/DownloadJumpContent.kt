/*
 * Holds the download and jump-to-chat texts, each with its own default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class DownloadJumpContent(
    val download: TextRes = TextRes(ResourceIds.downloadJumpDownload),
    val jumpToChat: TextRes = TextRes(ResourceIds.downloadJumpJumpToChat),
)
