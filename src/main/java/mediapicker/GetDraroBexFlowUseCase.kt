/*
 * Supplies the avatar picker's bucket presenter with cursors over device images only, either
 * across all images or within one bucket (a null bucket id means all of them).
 */
package mediapicker

import android.content.Context
import android.database.Cursor
import app.media2.BucketMediaPresenter
import app.util2.MediaRepository
import media.picker2.MediaPickerView

class GetDraroBexFlowUseCase(
    private val context: Context,
    view: MediaPickerView
) : BucketMediaPresenter(view) {

    override fun queryMediaCursor(): Cursor? = MediaRepository.queryImages(context)

    override fun queryBucketCursor(bucketId: String?): Cursor? =
        MediaRepository.queryImagesInBucket(context, bucketId)
}
