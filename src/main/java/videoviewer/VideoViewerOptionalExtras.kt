/*
 * Collects the optional video viewer extras and writes to a launch intent only the ones that were
 * set: putFlag sets whether the viewer shows its download button.
 */
package videoviewer

import android.content.Intent

class VideoViewerOptionalExtras {
    private var showButton: Boolean? = null

    fun applyTo(intent: Intent) {
        showButton?.let { intent.putExtra("showButton", it) }
    }

    fun putFlag(value: Boolean) {
        showButton = value
    }
}
