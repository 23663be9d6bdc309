/*
 * Shows a grid of device photos and videos for picking several items at once, and returns them to
 * the caller with result code 22 under "MULTIPLE_MEDIA_INTENT_KEY". MediaCursorPresenter, set up
 * in onCreate, calls back into this activity through MediaSelectionView: onBucketsLoaded stores
 * the album list, and appendItems rebuilds the grid. The title view opens MediaBucketDialog, whose
 * choice comes back through onBucketSelected and reopens the presenter on that bucket. A camera
 * tile leads through the camera-permission and capture launchers. A capture result ends the
 * activity with one file URI, and the Done action ends it with the adapter's selected file paths.
 */
package com.dordavel.channel.desk.android.feature.media_picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.activity.base.BaseNavigationActivity

import chat.media.MediaBucketDialog

import com.dordavel.channel.desk.android.component.mondrian.toast.Toast
import com.dordavel.channel.desk.android.databinding.ActivityMediaPickerBinding
import com.dordavel.channel.desk.android.enumerate.ActionType
import com.dordavel.channel.desk.android.enumerate.LoadState
import com.dordavel.channel.desk.android.enumerate.State
import com.dordavel.channel.desk.android.feature.common.media_picker.ImagePickerTitleView
import com.dordavel.channel.desk.android.model.etc.MediaBucket

import app.extensions.toArrayList

import media.picker.MultipleMediaPickerAdapter

import app.media.callback.MediaBucketListener

import media.ListItem
import media.MediaItem

import mediapicker.MediaCursorPresenter
import mediapicker.MediaPickerOptions

import media.picker2.ExtendedMediaBucketView
import media.picker2.MediaSelectionView

import permission.Permission
import permission.PermissionHelper
import permission.toManifestPermission

import app.ui.permission.MediaPermissionDialog

import app.util2.IntentBuilder
import app.util2.IntentUtils2
import app.util2.ResUtils2

class MultipleMediaPickerActivity: BaseNavigationActivity<ActivityMediaPickerBinding>(), MediaSelectionView, MediaBucketListener {
    private var titleView: ImagePickerTitleView? = null
    private var adapter: MultipleMediaPickerAdapter? = null
    private var presenter: ExtendedMediaBucketView? = null
    /**
     * Stays null until the user picks an album, so onResume opens the bucket with a null id until
     * then.
     */
    private var selectedBucket: MediaBucket? = null
    private var selection = MediaPickerOptions()
    /**
     * Filled by onBucketsLoaded and handed to the dialog as it stands, so the dialog is empty if
     * opened before loading finishes.
     */
    private var buckets = listOf<MediaBucket>()

    private val storagePermissionLauncher = registerForActivityResult(RequestMultiplePermissions()) {
        
    }

    private val cameraPermissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(RequestPermission()) { onCameraPermissionResult(this@MultipleMediaPickerActivity, it) }

    private val captureLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(StartActivityForResult()) { onCaptureResult(this@MultipleMediaPickerActivity, it) }

    /**
     * Only RESULT_OK with a non-null captured file finishes the picker, with a one-element URI
     * list; a cancel or missing file leaves it open.
     */
    private fun onCaptureResult(activity: Activity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val file = IntentUtils2.actions.capturedFile
            if (file != null) {
                // Runs the media scan on the new file before returning it.
                IntentUtils2.actions.scanMediaFile(activity, file)
                activity.setResult(22, Intent().putParcelableArrayListExtra("MULTIPLE_MEDIA_INTENT_KEY", arrayListOf(Uri.fromFile(file))))
                activity.finish()
            }
        }
    }

    private fun onCameraPermissionResult(activity: Activity, granted: Boolean) {
        if (granted) {
            IntentUtils2.actions.run { captureLauncher.launchCameraWith(activity) }
        } else {
            Toast.showPermissionDenied(activity)
        }
    }

    fun setPresenter(presenter: ExtendedMediaBucketView?) {
        this.presenter = presenter
    }

    override fun showItems(items: List<MediaItem>) {
        adapter?.appendItems(items.map { ListItem.MediaRow(it) })
    }

    override fun showBuckets(buckets: List<MediaBucket>) {
        this.buckets = buckets
        titleView?.loadState = LoadState.Idle
    }

    override val navigationState2: MediaPickerOptions get() = getNavigationState()

    fun getNavigationState(): MediaPickerOptions {
        return selection
    }

    override fun getReleasable(): ExtendedMediaBucketView? {
        return presenter
    }

    /**
     * Replaces the whole list instead of appending. The empty-permission layout replaces the grid
     * only when there are no items and access is denied.
     */
    override fun appendItems(items: List<MediaItem>) {
        val permission = PermissionHelper.checkPermission(this)
        val missingPermission = items.isEmpty() && permission.isDenied()
        binding.recyclerView.isVisible = !missingPermission
        binding.linearLayout.isVisible = missingPermission

        // A partial grant with no items gives a NoAccessibleContent banner, and a partial grant
        // with items gives PartialAccess. A full grant or a denial gives no banner.
        val banner: ListItem.Banner2? = if (permission.isPartial() && items.isEmpty()) {
            ListItem.Banner2(ListItem.Banner2.BannerType.NoAccessibleContent)
        } else if (permission.isPartial()) {
            ListItem.Banner2(ListItem.Banner2.BannerType.PartialAccess)
        } else {
            null
        }

        // Order is banner (if any), then the camera tile, then media rows, so the camera tile is
        // always present even with zero items.
        adapter?.replaceItems(listOfNotNull(banner, ListItem.Camera) + items.map { ListItem.MediaRow(it) })
        // Brings the user back to the top, since the list may belong to a different bucket.
        binding.recyclerView.layoutManager?.scrollToPosition(0)
    }

    override fun onBucketSelected(bucket: MediaBucket) {
        selectedBucket = bucket
        presenter?.openBucket(bucket.id)
        titleView?.setTitle(bucket.name)
    }

    override fun showSelectionLimit() {
        Toast.showMessage(this, ResUtils2.getString2("photo.limit_alert"))
    }

    override fun onCreate(): Boolean {
        titleView = ImagePickerTitleView(this).apply {
            setOnClickListener { showBucketDialog(this@MultipleMediaPickerActivity, it) }
            setTitle(ResUtils2.getString2("photo.all_images"))
            loadState = LoadState.Empty
        }

        showScreen(this)
                .setIcon()
                .setCustomContent(titleView)
                .addActionWithText(ActionType.Done, State.Disabled, ResUtils2.getString2("common.confirm"))

        // Sets the Done action from the preselected ids passed in with the options, so it starts
        // enabled if any were given.
        updateSelectedCount(selection.selectedMediaIds.size)

        adapter = MultipleMediaPickerAdapter(
                view = this,
                maxCount = selection.count ?: 20,
                isImageOnly = selection.imageOnly,
                onBannerClick = { showPermissionRationale(this, it) },
                onCameraClick = { requestCameraPermission(this) },
                selectedIds = selection.selectedMediaIds.map { it.toString() }.toArrayList()
        )

        // Animations are turned off so that whole-list replacements in appendItems redraw without
        // animating each row.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // On every scroll-state change, checks whether the list can no longer scroll down;
                // at the bottom it calls showSelectionDone.
                if (!recyclerView.canScrollVertically(1)) {
                    presenter?.showSelectionDone()
                }
            }
        })

        setPresenter(MediaCursorPresenter(this, this))
        titleView?.loadState = LoadState.Loading
        // The base class receives whether media permission is fully allowed, not a fixed true.
        return PermissionHelper.checkPermission(this).isAllowed()
    }

    override fun onResume() {
        super.onResume()

        // Resets the bucket list and reloads the current bucket each time the activity returns to
        // the foreground, for example after the user changes permissions in settings.
        presenter?.showBucketsEmpty()
        presenter?.openBucket(selectedBucket?.id)
    }

    override fun onAction(actionType: ActionType) {
        super.onAction(actionType)
        when(actionType) {
            ActionType.Done -> {
                // Sends file paths from the adapter's selection, or an empty list if there is no
                // adapter.
                val intent = Intent().putParcelableArrayListExtra("MULTIPLE_MEDIA_INTENT_KEY", ArrayList(adapter?.selectedMedia()?.map { it.uri } ?: emptyList()))
                setResult(22, intent)
                finish()
            }
            else -> {}
        }
    }

    override fun updateSelectedCount(count: Int) {
        // Done is usable only when at least one item is selected; zero selected disables it.
        navigationView.updateState(ActionType.Done, if (count > 0) State.Visible else State.Disabled)
    }

    override fun showEmptyState() {
        titleView?.loadState = LoadState.Error
    }

    private fun showBucketDialog(activity: Activity, anchor: View) {
        val dialog = MediaBucketDialog(activity, this, buckets)

        dialog.show()
    }

    private fun requestCameraPermission(activity: Activity) {
        cameraPermissionLauncher.launch(Permission.Camera.toManifestPermission())
    }

    private fun showPermissionRationale(activity: Activity, type: ListItem.Banner2.BannerType) {
        // The first callback asks for media permission again and the second opens the app's system
        // settings.
        MediaPermissionDialog(activity, {
            requestMediaPermissions(activity)
        }, {
            openAppSettings(activity)
        }).show()
    }

    private fun requestMediaPermissions(activity: Activity) {
        // Asks for images, video and user-selected media together, so the user can grant partial
        // access.
        storagePermissionLauncher.launch(
                arrayOf(
                        Permission.ReadMediaImages.toManifestPermission(),
                        Permission.ReadMediaVideo.toManifestPermission(),
                        Permission.ReadMediaVisualUserSelected.toManifestPermission()
                )
        )
    }

    private fun openAppSettings(activity: Activity) {
        IntentBuilder.openAppSettings(activity)
    }
}
