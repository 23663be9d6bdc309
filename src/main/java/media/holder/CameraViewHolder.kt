/*
 * Provides the camera tile of the media picker grid. It is built in the same square wrapper with 1
 * dp padding as the album tiles, so the two line up. A click anywhere on the tile calls
 * onCameraClick with no arguments, and bind has nothing to store.
 */
package media.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.recycler.BaseViewHolder2
import app.res.LayoutIds
import app.util2.FormatUtils2
import com.dordavel.channel.desk.android.custom.view.frame.WidthBasedSquareFrameLayout
import com.dordavel.channel.desk.android.databinding.ItemMediaPickerCameraBinding
import media.ListItem

class CameraViewHolder(
    itemView: View,
    private val onCameraClick: () -> Unit,
) : BaseViewHolder2<ItemMediaPickerCameraBinding>(itemView) {

    companion object Factory {

        fun create(
            parent: ViewGroup,
            onCameraClick: () -> Unit,
        ): CameraViewHolder {
            val context = parent.context

            val inflater = LayoutInflater.from(parent.context)
            val rootView = WidthBasedSquareFrameLayout(context)
            // attachToRoot is false, so the inflated view takes layout params from the square
            // parent and is added to it explicitly below.
            val itemView = inflater.inflate(LayoutIds.item_media_picker_camera, rootView, false)
            val padding = FormatUtils2.dpToPx(context, 1)
            itemView.setPadding(padding, padding, padding, padding)
            rootView.addView(itemView)

            return CameraViewHolder(rootView, onCameraClick)
        }
    }

    init {
        binding.root.setOnClickListener(::onCameraClicked)
    }

    fun bind(@Suppress("UNUSED_PARAMETER") item: ListItem.Camera) {
        // The camera tile has nothing to bind per item.
    }

    private fun onCameraClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        onCameraClick()
    }
}
