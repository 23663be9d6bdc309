/*
 * Collects optional image viewer extras and writes to a launch intent only the ones that were set.
 */
package imageviewer

import android.content.Intent
import app.datadog.ScreenEnterParam
import app.activity.inject.OptionalValue

class ImageViewerOptionalExtras {
    /**
     * The flag separates never set from set to null, so setStartAllImageIndex(null) still writes
     * the extra, which the viewer then reads as 0.
     */
    private var startAllImageIndex = OptionalValue<Int?>(null, false)
    private var screenEnterParam = OptionalValue<ScreenEnterParam?>(null, false)

    // Only extras that were explicitly set are written to the intent.
    fun applyTo(intent: Intent) {
        if (startAllImageIndex.isPresent) intent.putExtra("startAllImageIndex", startAllImageIndex.value)
        if (screenEnterParam.isPresent) intent.putExtra("screenEnterParam", screenEnterParam.value)
    }

    fun setStartAllImageIndex(value: Int?) {
        startAllImageIndex = OptionalValue(value, true)
    }
}
