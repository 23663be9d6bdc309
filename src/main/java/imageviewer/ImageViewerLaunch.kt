/*
 * Holds the image viewer intent. On launch it lets the caller fill an options object, adds the
 * cache id and the chosen options, then starts the activity.
 */
package imageviewer

import android.content.Context
import android.content.Intent
import androidx.core.util.Consumer as ValueConsumer
import app.activity.inject.LaunchContext

class ImageViewerLaunch(
    override val context: Context,
    override val intent: Intent
) : LaunchContext {
    private fun putCacheIdAndOptionalExtras(
        cacheId: String,
        optionalExtra: ImageViewerOptionalExtras?
    ) {
        intent.putExtra("cacheId", cacheId)
        optionalExtra?.applyTo(intent)
    }

    fun launch(cacheId: String, optionalExtraConsumer: ValueConsumer<ImageViewerOptionalExtras>) {
        val optionalExtra = ImageViewerOptionalExtras()
        // The consumer runs before the extras are applied, so anything it sets reaches the intent.
        optionalExtraConsumer.accept(optionalExtra)
        putCacheIdAndOptionalExtras(cacheId, optionalExtra)
        context.startActivity(intent)
    }
}
