/*
 * Copies the launch extras of VideoViewerActivity from its intent into the activity: the channel
 * and manager ids, id, url, filename, fileSize and showButton. Required extras are read first (a
 * missing one fails the cast, and ActivityInjector then reports and finishes), optional ones only
 * when their key is present.
 */
package videoviewer

import com.dordavel.channel.desk.android.feature.video.VideoViewerActivity

class VideoViewerInjector {
    private fun readRequiredExtras(activity: VideoViewerActivity) = with(activity) {
        channelId = intent.getStringExtra("channelId") as String
        managerId = intent.getStringExtra("managerId") as String
        id = intent.getStringExtra("id") as String
        url = intent.getStringExtra("url") as String
        filename = intent.getStringExtra("filename") as String
    }

    private fun readOptionalExtras(activity: VideoViewerActivity) = with(activity) {
        if (intent.hasExtra("fileSize")) {
            fileSize = intent.getLongExtra("fileSize", 0L)
        }
        if (intent.hasExtra("showButton")) {
            showButton = intent.getBooleanExtra("showButton", false)
        }
    }

    fun inject(activity: VideoViewerActivity) {
        readRequiredExtras(activity)
        readOptionalExtras(activity)
    }
}
