/*
 * Shows a pending message in a bottom sheet before it goes out, with a header title, an optional
 * send action, a scrollable read-only rendering of the message and an edit button. The
 * MessageDelivery variant picks the title, and its isSendable and getPreviewMessageItem results
 * decide whether sending is offered and what gets drawn. Both actions run the caller's callback
 * first and then onDismiss, so the sheet closes after either choice.
 */
package app.compose.dialog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2 as Button
import app.bezier.component.ButtonColor2 as ButtonColor
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2 as ButtonType
import app.chat.action2.MessageActionHandler2
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.composer.MessageDelivery
import app.extensions.noRippleClickable
import app.messages.container.MessageCell
import app.messages.container.MessageCellProperties
import app.chat.state4.MaskingSchemaState
import app.screensize.ScreenSizes
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties

@Composable
public fun PreviewMessageBottomSheet(
  previewMessageState: MessageDelivery,
  onSendButtonClick: () -> Unit,
  onEditButtonClick: () -> Unit,
  onDismiss: () -> Unit,
) {
  // The context is used only to read the screen height that caps the sheet size.
  val context = LocalContext.current

  BaseBottomSheetDialog(
    onDismissRequest = onDismiss,
    elevation = 0.dp,
    // Opens fully expanded, at most 90% of the screen height.
    bsBehavior =
      BottomSheetBehaviorProperties(
        skipCollapsed = true,
        state = BottomSheetBehaviorProperties.State.Expanded,
        maxHeight = BottomSheetBehaviorProperties.Size((ScreenSizes.screenHeight(context) * .9).toInt()),
      ),
  ) {
    Column(modifier = Modifier) {
      Row(
        modifier = Modifier.heightIn(min = 56.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // A DeliverToBot item with a null title falls back to the translated send prompt; a macro
        // always shows the translated preview header.
        val title =
          when (previewMessageState) {
            is MessageDelivery.DeliverToBot ->
              previewMessageState.chatMessageItem.title ?: translate(Defaults.BOTTAG_SEND_PROMPT)
            is MessageDelivery.Macro -> translate(Defaults.HEADER_PREVIEW)
          }

        // The weight lets the title take whatever width the send text leaves, and long titles are
        // cut to one ellipsized line.
        Text(
          title,
          modifier = Modifier.weight(1f),
          color = BezierTheme.colors.textPrimary,
          fontWeight = FontWeight.Bold,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
        )

        Spacer(modifier = Modifier.width(6.dp))

        // When the delivery is not sendable, the header shows no send action, so the user can only
        // edit or dismiss.
        if (previewMessageState.isSendable()) {
          // Keyed on both callbacks, so the combined lambda is rebuilt only when either changes;
          // it sends before dismissing.
          val onClick =
            remember(onSendButtonClick, onDismiss) {
              { onSendButtonClick() ; onDismiss() }
            }

          Text(
            text = translate(Defaults.HEADER_H6.send),
            modifier = Modifier.noRippleClickable(onClick),
            color = BezierTheme.colors.textPrimary,
            fontSize = 16.sp,
            maxLines = 1,
          )
        }
      }

      // With fill set to false, the preview takes only the height it needs but can shrink, so the
      // divider and edit button stay visible and a long message scrolls inside this box.
      Box(modifier = Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState())) {
        // The message is drawn as a preview with profile and name hidden and clicks disabled, and
        // its own personId is passed along.
        MessageCell(
          previewMessageState.getPreviewMessageItem(),
          null,
          previewMessageState.getPreviewMessageItem().personId,
          MaskingSchemaState.NotExist,
          properties = MessageCellProperties(
            isHead = false,
            isTail = true,
            isPressed = false,
            isHighlight = false,
            showOperatorStatus = false,
          ),
          actionHandler = MessageActionHandler2(),
        )
      }

      HorizontalDivider(thickness = 1.dp, color = BezierTheme.colors.divider)

      // Same ordering as the send action: the edit callback runs, then the sheet is dismissed.
      val onEditClick =
        remember(onEditButtonClick, onDismiss) {
          { onEditButtonClick() ; onDismiss() }
        }

      Button(
        size = ButtonSize.M,
        type = ButtonType.Secondary,
        color = ButtonColor.Blue,
        onClick = onEditClick,
        modifier = Modifier.padding(16.dp).fillMaxWidth(),
        text = translate(Defaults.PREVIEW_EDIT_TEXT.edit),
      )
    }
  }
}
