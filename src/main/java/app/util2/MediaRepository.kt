/*
 * Reads the device media store through a content resolver and groups files into buckets or builds
 * paged lists of media items. The query methods only build cursors. observeBuckets and
 * observeMediaItems wrap a cursor in a Single that reads it on subscription. Bucket reading always
 * closes its cursor. Item reading leaves the cursor open at the next unread row so that a later
 * call can continue from there.
 */
package app.util2

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import app.extensions.ifNonNull
import com.dordavel.channel.desk.android.model.etc.MediaBucket
import io.channel.desk.android.domain.model.FileType
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import media.MediaItem

object MediaRepository {
	private val BUCKET_COLUMNS = arrayOf(
		MediaStore.Images.Media.BUCKET_ID, // 0
		MediaStore.Images.Media.BUCKET_DISPLAY_NAME // 1
	)

	private val MEDIA_COLUMNS = arrayOf(
		MediaStore.Files.FileColumns._ID, // 0
		MediaStore.Files.FileColumns.DISPLAY_NAME, // 1
		MediaStore.Files.FileColumns.MEDIA_TYPE, // 2
		MediaStore.Files.FileColumns.SIZE, // 3
		MediaStore.Files.FileColumns.DURATION // 4
	)

	/**
	 * Only video rows get the video collection URI; images and every other media type are
	 * addressed through the images collection.
	 */
	private inline fun getContentUri(type: Int): Uri = when (type) {
		MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
		else -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
	}

	/**
	 * Projects only the bucket id and name, one row per file, so readBuckets can group and count
	 * the rows.
	 */
	private fun queryFiles(context: Context?, selection: String?): Cursor? =
		context?.contentResolver?.query(
			MediaStore.Files.getContentUri("external"),
			BUCKET_COLUMNS,
			selection,
			null,
			null
		)

	/**
	 * Projects the per-item columns, newest first. A null bucketId passes no selection arguments,
	 * which matches the selection without the placeholder.
	 */
	private fun queryBucketFiles(context: Context?, selection: String?, bucketId: String?): Cursor? =
		context?.contentResolver?.query(
			MediaStore.Files.getContentUri("external"),
			MEDIA_COLUMNS,
			selection,
			bucketId.ifNonNull(arrayOf(bucketId), null),
			"date_added DESC"
		)

	private fun readMediaItems(limit: Int, cursor: Cursor, emitter: SingleEmitter<List<MediaItem>>) {
		try {
			val vector = mutableListOf<MediaItem>()
			var count = 0

			// Reads rows until the limit of non-empty items is reached or the cursor runs out
			while (count < limit && !cursor.isClosed && !cursor.isAfterLast) {
				// A fresh cursor starts before the first row, so it is moved once before reading.
				// If that move fails, the cursor is empty and the loop breaks.
				if (cursor.isBeforeFirst) {
					if (cursor.moveToNext()) continue
				} else {
					val id = cursor.getLong(cursor.getColumnIndex(MEDIA_COLUMNS[0]))
					val name = cursor.getString(cursor.getColumnIndex(MEDIA_COLUMNS[1]))
					val mediaType =
						cursor.getInt(cursor.getColumnIndex(MEDIA_COLUMNS[2]))
					val size = cursor.getLong(cursor.getColumnIndex(MEDIA_COLUMNS[3]))
					val duration = cursor.getLong(cursor.getColumnIndex(MEDIA_COLUMNS[4]))
					val uri = Uri.withAppendedPath(getContentUri(mediaType), id.toString())

					val fileType = when (mediaType) {
						MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO -> FileType.Video
						MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE -> FileType.Image
						else -> FileType.File
					}

					// Zero-size rows are skipped and don't count toward limit. Example: limit 2
					// with sizes 0, 5, 7 yields two items after reading three rows.
					if (size > 0) {
						count++
						vector.add(
							MediaItem(
								id,
								uri,
								name,
								size,
								duration,
								fileType
							)
						)
					}

					// The cursor advances before the next limit check. When the limit is reached,
					// it already points at the first unread row for the next call.
					if (cursor.moveToNext()) continue
				}
				break
			}

			// Only an exhausted cursor is closed here; otherwise it stays open for paging.
			if (cursor.isAfterLast) cursor.close()

			emitter.onSuccess(vector)
		} catch (e: Exception) {
			Logger2.log(e.message)
			emitter.onError(e)
		}
	}

	private fun readBuckets(cursor: Cursor, emitter: SingleEmitter<List<MediaBucket>>) {

		try {
			try {
				val groups = hashMapOf<String, String>()
				val counts = hashMapOf<String, Int>()

				// Buckets are keyed by id, and the last name read for an id is kept. counts
				// tallies rows per id. Reading stops early once the subscriber has disposed.
				while (cursor.moveToNext() && !cursor.isClosed && !emitter.isDisposed) {
					cursor.getString(cursor.getColumnIndex(BUCKET_COLUMNS[0])).also {
						groups[it] = cursor.getString(cursor.getColumnIndex(BUCKET_COLUMNS[1]))
						counts[it] = counts[it]?.plus(1) ?: 1
					}
				}

				// Example: rows (b1, Camera), (b2, alpha), (b1, Camera) give alpha with 1 and then
				// Camera with 2, because names are compared in lowercase.
				groups
					.entries
					.sortedWith(BucketNameComparator())
					.map {
						MediaBucket(
							it.key,
							it.value,
							counts[it.key] ?: 0
						)
					}
					.also { if (!emitter.isDisposed) emitter.onSuccess(it) }
			} catch (e: Exception) {
				Logger2.log(e.message)
				if (!emitter.isDisposed) emitter.onError(e)
			}
		} finally {
			// Closes the cursor whether the read succeeded, failed or was disposed, so a bucket
			// cursor serves one subscription only.
			if (!cursor.isClosed) cursor.close()
		}
	}

	fun queryImages(context: Context?): Cursor? =
		queryFiles(context, "${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}")

	/**
	 * bucketId picks, through ifNonNull, between the selection with the bucket_id=? placeholder
	 * and the selection without it. queryBucketFiles makes the same choice for its argument array,
	 * and the two must stay in step.
	 */
	fun queryImagesInBucket(context: Context?, bucketId: String?): Cursor? =
		queryBucketFiles(
			context,
			bucketId.ifNonNull(
				"${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} AND bucket_id=?",
				"${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}"
			),
			bucketId
		)

	fun queryImagesAndVideos(context: Context?): Cursor? =
		queryFiles(context, "(${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})")

	fun queryImagesAndVideosInBucket(context: Context?, bucketId: String?): Cursor? =
		queryBucketFiles(
			context,
			bucketId.ifNonNull(
				"((${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO})) AND bucket_id=?",
				"((${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} OR ${MediaStore.Files.FileColumns.MEDIA_TYPE}=${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}))"
			),
			bucketId
		)

	/**
	 * Nothing is read until subscription. Each subscription continues from the cursor's current
	 * row.
	 */
	fun observeMediaItems(cursor: Cursor, limit: Int): Single<List<MediaItem>> =
		Single.create<List<MediaItem>> { readMediaItems(limit, cursor, it) }

	fun observeBuckets(cursor: Cursor): Single<List<MediaBucket>> =
		Single.create<List<MediaBucket>> { readBuckets(cursor, it) }
}
