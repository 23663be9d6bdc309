/*
 * Starts the attachment flows: the file selector, the album item detail screen, camera capture and
 * the multi-select album picker. Each flow goes through a result launcher passed in by the caller,
 * so results return to whoever registered those launchers. The class holds no state beyond the
 * context and the four launchers, and its methods can be called in any order.
 */
package app.mediapicker

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import app.albumdetail.AlbumItemsDetailIntentBuilder
import app.albumdetail.AlbumItemsDetailOptionalExtras
import app.extensions.findActivity
import app.extensions.copyToArrayList
import app.extensions.withAnimation
import app.util2.IntentBuilder
import app.util2.IntentUtils2
import com.dordavel.channel.desk.android.enumerate.Animation
import mediapicker.MultipleMediaPickerBuilder

class AttachmentLauncher(
    private val context: Context,
    private val albumItemsDetailResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val albumSelectResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val takePictureResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val openFileSelectorResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    /**
     * This is resolved on every access rather than stored, and it may be null.
     */
    private val activity
        get() = context.findActivity()

    /**
     * A null list stays null in the extras rather than becoming an empty list.
     */
    private fun putSelectedIds(selectedIds: List<String>?, extra: AlbumItemsDetailOptionalExtras) {
        extra.setSelectedIds(selectedIds?.copyToArrayList())
    }

    fun openFileSelector() {
        with(IntentBuilder) { openFileSelectorResultLauncher.getContent() }
    }

    fun openAlbumItemDetail(selectedId: String, selectedIds: List<String>?) {
        AlbumItemsDetailIntentBuilder
            .createLauncher(context)
            .withAnimation(Animation.SlideVert)
            .launch(
                activityResultLauncher = albumItemsDetailResultLauncher,
                initialId = selectedId,
            ) {
                // The already-selected ids go into the detail screen's extras so that it can show
                // the current selection.
                putSelectedIds(selectedIds, it)
            }
    }

    fun openTakePicture() {
        with(IntentUtils2) { takePictureResultLauncher.launchCameraWith(context) }
    }

    fun openAlbumSelect(selectedIds: List<Long>) {
        // If the context yields no activity, the picker is not launched and nothing signals it.
        activity?.let {
            MultipleMediaPickerBuilder(it)
                .setSelectedMediaIds(selectedIds)
                .setAnimation(Animation.Slide)
                .launch(albumSelectResultLauncher)
        }
    }
}
