/*
 * Holds CropActivity's arguments and moves them between this object and an intent. applyTo writes
 * them out, and onPrepareIntent reads them back under the same keys.
 */
package crop

import android.content.Intent
import android.net.Uri
import intentbuilder.IntentParams
import app.util2.IntentBuilder

/**
 * com.dordavel.channel.desk.android.feature.support.CropActivity의 구성 인자
 */
class CropActivityArguments : IntentParams() {
    /**
     * 크롭할 이미지 Uri
     */
    var uri: Uri? = null
    /**
     * 라운드 크롭 모드 여부
     */
    var roundCropMode: Boolean = false

    override fun applyTo(intentUtils: IntentBuilder) {
        // The parent writes its own extras first. These two keys must stay in step with the ones
        // read in onPrepareIntent.
        super.applyTo(intentUtils)
        intentUtils.putExtra("uri", uri)
        intentUtils.putExtra("roundCropMode", roundCropMode)
    }

    override fun onPrepareIntent(intent: Intent) {
        uri = intent.getParcelable("uri")
        roundCropMode = intent.getBooleanExtra("roundCropMode", false)
    }
}
