/*
 * Loads media from cursors that subclasses supply and passes it to the picker view. The bucket
 * list comes from the media cursor. Opening a bucket swaps in that bucket's cursor and loads its
 * first page, and each selection-done callback reads the next page of up to limit items from the
 * same cursor. The cursor and the page subscription live in fields so they can be released
 * together when the bucket changes or the presenter is released.
 */
package app.media2

import android.database.Cursor
import app.extensions.addTo
import app.presenter.ScopedDisposablePresenter
import app.util2.MediaRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import media.picker2.MediaBucketView
import media.picker2.MediaPickerView

abstract class BucketMediaPresenter(
    private val view: MediaPickerView,
    private val limit: Int = 240
) : ScopedDisposablePresenter(), MediaBucketView {

    abstract fun queryMediaCursor(): Cursor?
    abstract fun queryBucketCursor(bucketId: String?): Cursor?

    private var activeCursor: Cursor? = null
    private var subscription: Disposable? = null

    override fun showBucketsEmpty() {
        // If there is no media cursor, neither buckets nor the empty state are shown. The bucket
        // subscription is tied to the presenter, so releaseResources leaves it alone.
        queryMediaCursor()?.let { cursor ->
            MediaRepository.observeBuckets(cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bucketItems ->
                    view.showBuckets(bucketItems)
                }, { error ->
                    view.showEmptyState()
                })
                .addTo(this)
        }
    }

    override fun showSelectionDone() {
        val cursor = activeCursor
        val current = subscription
        // Only load the next page when no load is currently running
        if (current == null || current.isDisposed) {
            // A null, closed or exhausted cursor means there are no more pages, so nothing is
            // loaded.
            if (cursor != null && !cursor.isClosed && !cursor.isAfterLast) {
                subscription = MediaRepository.observeMediaItems(cursor, limit)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ media -> view.showItems(media) }, { })
            }
        }
    }

    override fun openBucket(bucketId: String?) {
        view.dismissKeyboard()
        // The old cursor and page subscription are dropped first, so paging does not continue on
        // the previous bucket.
        releaseResources()
        queryBucketCursor(bucketId)?.let { bucketCursor ->
            activeCursor = bucketCursor
            subscription = MediaRepository.observeMediaItems(bucketCursor, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ mediaItems ->
                    view.hideProgress()
                    // Only this first page hides the progress and appends. Later pages go through
                    // showItems instead.
                    view.appendItems(mediaItems)
                }, { error ->
                    view.hideProgress()
                })
        }
    }

    private fun releaseResources() {
        subscription?.let { disposable ->
            if (!disposable.isDisposed) {
                disposable.dispose()
                subscription = null
            }
        }
        activeCursor?.let { cursor ->
            if (!cursor.isClosed) {
                cursor.close()
                activeCursor = null
            }
        }
    }

    override fun release() {
        super<ScopedDisposablePresenter>.release()
        releaseResources()
    }
}
