/*
 * Lets the user pick one image from device media and returns its URI to the caller. Once storage
 * permission is granted, the presenter is asked for buckets and for the default (null) bucket. It
 * answers through showBuckets, appendItems, showItems and showEmptyState, which update the title
 * view's load state and the adapter. Tapping the title opens a bucket dialog whose choice comes
 * back through onBucketSelected, and tapping an item ends the activity with a result.
 */
package com.dordavel.channel.desk.android.feature.avatar_picker

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.activity.base.BaseNavigationActivity
import app.extensions.replaceAll
import app.media.callback.MediaBucketListener
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import chat.media.MediaBucketDialog
import com.dordavel.channel.desk.android.databinding.ActivityMediaPickerBinding
import com.dordavel.channel.desk.android.enumerate.Animation
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.feature.common.media_picker.ImagePickerTitleView
import com.dordavel.channel.desk.android.model.etc.MediaBucket
import mediapicker.GetDraroBexFlowUseCase
import mediapicker.MediaItemAdapter
import media.ListItem
import media.MediaItem
import media.picker2.MediaPickerView
import media2.MediaItemListener

class AvatarImagePickerActivity : BaseNavigationActivity<ActivityMediaPickerBinding>(),
    MediaPickerView, MediaItemListener, MediaBucketListener {
    private var titleView: ImagePickerTitleView? = null
    private var adapter: MediaItemAdapter? = null
    private var presenter: GetDraroBexFlowUseCase? = null

    override fun getReleasable(): GetDraroBexFlowUseCase? = presenter
    /**
     * Filled only by showBuckets, and the title click opens the dialog only when this list is
     * non-empty, so taps made while loading do nothing.
     */
    private val bucketData: ArrayList<MediaBucket> = ArrayList()
    override fun onCreate(): Boolean {

        titleView = ImagePickerTitleView(this@AvatarImagePickerActivity).apply {
            setOnClickListener {
                if (bucketData.isNotEmpty()) {
                    MediaBucketDialog(
                        this@AvatarImagePickerActivity, this@AvatarImagePickerActivity, bucketData
                    ).show()
                }
            }
            setTitle(Defaults.mediaPicker().title().resolveString(this@AvatarImagePickerActivity))
            loadState = LoadState.Empty
        }
        showScreen(this@AvatarImagePickerActivity).setIcon().setCustomContent(titleView)
        adapter = MediaItemAdapter(this@AvatarImagePickerActivity).also { adapter ->
            binding.recyclerView.itemAnimator = null
            binding.recyclerView.adapter = adapter
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView, newState: Int
                ) {
                    // Bottom of the list reached
                    if (!recyclerView.canScrollVertically(1)) {
                        presenter?.showSelectionDone()
                    }
                }
            })
        }
        // The presenter is created before the permission request because the allow callback calls
        // presenter?. methods, which would do nothing if the presenter were still null when the
        // callback ran.
        presenter = GetDraroBexFlowUseCase(this@AvatarImagePickerActivity, this@AvatarImagePickerActivity)
        // If permission is denied, the picker closes at once with no transition. If it is granted,
        // the title shows Loading until showBuckets sets Idle or showEmptyState sets Error.
        this@AvatarImagePickerActivity.requestPermission(
            permission = Manifest.permission.READ_EXTERNAL_STORAGE, grantedAction = {
                titleView?.loadState = LoadState.Loading
                presenter?.showBucketsEmpty()
                presenter?.openBucket(null)
            }, deniedAction = { _ ->
                this@AvatarImagePickerActivity.finishWithTransition(Animation.None)
            })
        return true
    }

    override fun showItems(items: List<MediaItem>) {
        // Adds to the current list, whereas appendItems replaces it.
        adapter?.addItems(items)
    }

    override fun showBuckets(buckets: List<MediaBucket>) {
        // Replaces the list the bucket dialog shows, then marks loading as finished.
        bucketData.replaceAll(buckets)
        titleView?.loadState = LoadState.Idle
    }

    override fun onMediaItemClick(mediaItem: ListItem.MediaRow) {
        // Returns the chosen item's URI under SINGLE_MEDIA_INTENT_KEY with result code 21, which
        // the caller has to match.
        setResult(
            21,
            Intent().putExtra("SINGLE_MEDIA_INTENT_KEY", mediaItem.media.uri)
        )
        finish()
    }

    override fun appendItems(items: List<MediaItem>) {
        // Inside apply, this is the isEmpty Boolean. An empty list hides the RecyclerView and
        // shows linearLayout, and a non-empty list does the reverse.
        items.isEmpty().apply {
            binding.recyclerView.visibility = if (!this) View.VISIBLE else View.GONE
            binding.linearLayout.visibility = if (this) View.VISIBLE else View.GONE
        }
        // Replaces the adapter's items and then jumps to the top, so a newly opened bucket starts
        // at its first item.
        adapter?.replaceItems(items)
        binding.recyclerView.layoutManager?.scrollToPosition(0)
    }

    override fun onBucketSelected(bucket: MediaBucket) {
        // Loads the bucket by its id, and the title changes to the bucket's name right away,
        // before its items arrive.
        presenter?.openBucket(bucket.id)
        titleView?.setTitle(bucket.name)
    }

    override fun showEmptyState() {
        titleView?.loadState = LoadState.Error
    }
}
