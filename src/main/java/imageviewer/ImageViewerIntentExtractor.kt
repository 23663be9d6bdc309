/*
 * Copies launch extras from an image viewer activity's intent into its fields. The two ids are
 * always read. The cache id, start index and screen-enter parameter are read only when present, so
 * absent extras leave those fields as they were.
 */
package imageviewer

import android.os.Build
import com.dordavel.channel.desk.android.presentation.feature.imageviewer.ImageViewerActivity
import app.datadog.ScreenEnterParam

class ImageViewerIntentExtractor() {
    private fun readChannelAndManagerExtras(activity: ImageViewerActivity) {
        // Throws if either id extra is missing.
        activity.channelId = activity.intent.getStringExtra("channelId")!!
        activity.managerId = activity.intent.getStringExtra("managerId")!!
    }

    private fun readImageViewerExtras(activity: ImageViewerActivity) {
        if (activity.intent.hasExtra("cacheId")) {
            activity.viewerTag = activity.intent.getStringExtra("cacheId")!!
        }
        if (activity.intent.hasExtra("startAllImageIndex")) {
            // An index stored as null, which ImageViewerOptionalExtras allows, reads back as the
            // default 0.
            activity.viewerIndex = activity.intent.getIntExtra("startAllImageIndex", 0)
        }
        if (activity.intent.hasExtra("screenEnterParam")) {
            activity.setRouter(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.intent.getParcelableExtra("screenEnterParam", ScreenEnterParam::class.java)
            } else {
                @Suppress("DEPRECATION")
                activity.intent.getParcelableExtra("screenEnterParam")
            })
        }
    }

    fun applyIntentArguments(activity: ImageViewerActivity) {
        readChannelAndManagerExtras(activity)
        readImageViewerExtras(activity)
    }
}
