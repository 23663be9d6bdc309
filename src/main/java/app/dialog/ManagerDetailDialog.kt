/*
 * Shows the manager's name in a dialog with two tappable items, each reporting its tap to the
 * listener and then closing the dialog. The view is inflated once while the dialog is constructed,
 * given full width and content height, and added as content before its text and click handlers are
 * bound.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dordavel.channel.desk.android.databinding.DialogManagerDetailBinding
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import dialog.sheet.BaseBottomSheetDialog2
import io.channel.desk.android.domain.model.Manager

class ManagerDetailDialog(
    context: Context,
    manager: Manager,
    listener: ManagerDetailListener,
) : BaseBottomSheetDialog2<ManagerDetailDialog>(context) {

    private val binding: DialogManagerDetailBinding = DialogManagerDetailBinding
        .inflate(LayoutInflater.from(context)).also {
            it.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            addContentView(it.root)

            it.textView.text = manager.getName()

            // The listener is called before dismiss, while the dialog is still showing.
            it.secondItem.setOnClickListener {
                listener.onSecondAction()
                dismiss()
            }
            it.firstItem.setOnClickListener {
                listener.onFirstAction()
                dismiss()
            }
        }

}
