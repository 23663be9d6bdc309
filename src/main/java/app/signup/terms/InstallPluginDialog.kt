/*
 * Shows a bottom-sheet dialog whose two layouts report the user's choice to an
 * InstallPluginListener and then close the sheet.
 */
package app.signup.terms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dordavel.channel.desk.android.databinding.DialogInstallPluginBinding
import dialog.sheet.BaseBottomSheetDialog2

class InstallPluginDialog(
    context: Context,
    listener: InstallPluginListener,
) : BaseBottomSheetDialog2<InstallPluginDialog>(context) {
    private val binding = DialogInstallPluginBinding.inflate(LayoutInflater.from(context)).apply {
        // Inflating without a parent leaves the root without layout params, so full width and
        // content height are set here.
        root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    init {
        addContentView(binding.root)

        // The listener runs before dismiss, while the dialog is still showing.
        binding.secondLayout.setOnClickListener {
            listener.onConfirm()
            dismiss()
        }
        binding.firstLayout.setOnClickListener {
            listener.onCancel()
            dismiss()
        }
    }
}
