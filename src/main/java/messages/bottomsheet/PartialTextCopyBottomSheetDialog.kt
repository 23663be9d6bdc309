/*
 * Shows a message's text in a bottom sheet so the user can select and copy part of it. The init
 * block fills the view binding in order: the avatar, a Compose profile header, then the message
 * text. A delayed callback afterwards selects all of that text and fakes a long press followed by
 * a lift.
 */
package messages.bottomsheet

import android.content.Context
import android.os.SystemClock
import android.text.Selection
import android.text.Spannable
import android.view.InputDevice
import android.view.MotionEvent
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.chat.messages.Translation
import app.ui.messages.messageCellProfile
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.databinding.DialogPartialTextCopyBottomSheetBinding
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.ir.visitor.plainText
import log.content.ChatMessageItem
import dialog.sheet.CustomViewBottomSheelDialog

class PartialTextCopyBottomSheetDialog(
    context: Context,
    private val item: ChatMessageItem,
) : CustomViewBottomSheelDialog<DialogPartialTextCopyBottomSheetBinding, PartialTextCopyBottomSheetDialog>(context) {
    init {
        binding.avatar.setUrl(item.avatarUrl ?: "")
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.composeView.setContent {
            BezierTheme {
                // Operator clicks are enabled only when the message belongs to a UserChat and the
                // item is marked as an operator. The date is passed as empty even though it is set
                // to visible.
                messageCellProfile(
                    item = item,
                    date = "",
                    isDateVisible = true,
                    isOperatorClickable = item.chatType == ChatType.UserChat && item.operator,
                )
            }
        }
        // Text falls back in order: the translated node when the preview is
        // Translation.Translated, then the item's irNode, then an empty string.
        binding.descriptionView.text = item.preview.let {
            if (it is Translation.Translated) it.node.plainText('\u2022') else null
        } ?: item.irNode?.plainText('\u2022') ?: ""
        // Select the whole text and simulate a touch so the selection handles and copy menu appear
        binding.descriptionView.postDelayed({
            // The cast requires the TextView to hold spannable text; Selection.selectAll works
            // only on a Spannable.
            val spannable = binding.descriptionView.text as Spannable
            Selection.selectAll(spannable)
            binding.descriptionView.performLongClick()
            val uptimeMillis = SystemClock.uptimeMillis()
            // The event lasts 1 ms, starting at the current uptime, with no meta state. Its x and
            // y are the view's own width and height as floats, which is its bottom-right corner.
            val motionEvent = MotionEvent.obtain(
                uptimeMillis,
                uptimeMillis + 1,
                MotionEvent.ACTION_UP,
                binding.descriptionView.width / 1f,
                binding.descriptionView.height / 1f,
                0
            ).apply {
                source = InputDevice.SOURCE_TOUCHSCREEN
            }
            binding.descriptionView.dispatchTouchEvent(motionEvent)
            // The obtained event goes back to MotionEvent's pool and must not be touched after
            // this.
            motionEvent.recycle()

        }, 500L)
    }
}
