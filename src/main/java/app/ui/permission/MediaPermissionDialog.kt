/*
 * Shows a bottom sheet with two media permission choices. The first item runs the select-more
 * callback and the second runs the settings callback. Either one then dismisses the sheet.
 */
package app.ui.permission

import android.content.Context
import android.view.View
import com.dordavel.channel.desk.android.databinding.ManageMediaPermissionBottomSheetDialogBinding
import dialog.sheet.CustomViewBottomSheelDialog

class MediaPermissionDialog(
    context: Context,
    onSelectMoreMediaClick: () -> Unit,
    onSettingClick: () -> Unit,
) : CustomViewBottomSheelDialog<ManageMediaPermissionBottomSheetDialogBinding, MediaPermissionDialog>(
    context
) {
    /**
     * Each listener passes this dialog along so its handler can dismiss it after the callback.
     */
    init {
        binding.itemContainerManageImagePermission.setOnClickListener {
            handleSelectMore(onSelectMoreMediaClick, this, it)
        }
        binding.itemContainerManageVideoPermission.setOnClickListener {
            handleSetting(onSettingClick, this, it)
        }
    }

    private fun handleSelectMore(
        onSelectMoreMediaClick: () -> Unit,
        dialog: MediaPermissionDialog,
        view: View
    ) {
        // The callback runs before dismiss, so it starts while the sheet is still on screen.
        onSelectMoreMediaClick()
        dialog.dismiss()
    }

    private fun handleSetting(
        onSettingClick: () -> Unit,
        dialog: MediaPermissionDialog,
        view: View
    ) {
        onSettingClick()
        dialog.dismiss()
    }
}
