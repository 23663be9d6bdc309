/*
 * Carries picker options in both directions. applyTo writes them as intent extras, and
 * onPrepareIntent reads the same keys back, so the key strings in both methods must stay
 * identical.
 */
package mediapicker

import android.content.Intent
import app.extensions.getBooleanExtraOrNull
import app.extensions.getIntExtraOrNull
import app.util2.IntentBuilder
import intentbuilder.IntentParams

class MediaPickerOptions : IntentParams() {

    var selectedMediaIds: List<Long> = listOf()

    /**
     * While null, no count extra is written. Reading an intent without that extra gives null
     * again.
     */
    var count: Int? = null

    var imageOnly: Boolean = false


    override fun applyTo(intentUtils: IntentBuilder) {
        // Base-class extras are written first, then the three picker keys.
        super.applyTo(intentUtils)
        intentUtils.putLongListExtra("selectedAlbumItems", selectedMediaIds)
        count?.let { intentUtils.putExtra("EXTRA_SELECT_MEDIA_COUNT", it) }
        intentUtils.putExtra("EXTRA_SELECT_MEDIA_IMAGE_ONLY", imageOnly)
    }

    override fun onPrepareIntent(intent: Intent) {
        selectedMediaIds = intent.getLongArrayExtra("selectedAlbumItems")?.toList() ?: listOf()
        count = intent.getIntExtraOrNull("EXTRA_SELECT_MEDIA_COUNT")
        // A missing flag falls back to false, which matches the field's default.
        imageOnly = intent.getBooleanExtraOrNull("EXTRA_SELECT_MEDIA_IMAGE_ONLY") ?: false
    }

}
