/*
 * Supplies cursors over device images and videos to the bucket presenter, either across all media
 * or limited to one bucket. Both queries go through MediaRepository with the stored context.
 */
package mediapicker

import android.content.Context
import android.database.Cursor
import app.media2.BucketMediaPresenter
import app.util2.MediaRepository
import media.picker2.ExtendedMediaBucketView
import media.picker2.MediaSelectionView

class MediaCursorPresenter(
    private val context: Context,
    view: MediaSelectionView
) : BucketMediaPresenter(view), ExtendedMediaBucketView {

    override fun queryMediaCursor(): Cursor? {
        return MediaRepository.queryImagesAndVideos(context)
    }

    /**
     * The bucket id is forwarded unchanged, and a null cursor is returned as is.
     */
    override fun queryBucketCursor(bucketId: String?): Cursor? {
        return MediaRepository.queryImagesAndVideosInBucket(context, bucketId)
    }
}
