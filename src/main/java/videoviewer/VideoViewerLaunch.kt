/*
 * Holds the video viewer intent. On launch it adds the file's id, url, name and size, lets the
 * caller fill the optional extras, writes the ones it set and starts the activity.
 */
package videoviewer

import android.content.Context
import android.content.Intent
import app.activity.inject.LaunchContext

class VideoViewerLaunch(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    fun launch(
        fileId: String,
        url: String,
        fileName: String,
        size: Long,
        block: (VideoViewerOptionalExtras) -> Unit
    ) {
        intent.putExtra("id", fileId)
        intent.putExtra("url", url)
        intent.putExtra("filename", fileName)
        intent.putExtra("fileSize", size)
        VideoViewerOptionalExtras().also(block).applyTo(intent)
        context.startActivity(intent)
    }
}
