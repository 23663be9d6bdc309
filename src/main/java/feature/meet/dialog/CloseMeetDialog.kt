/*
 * Builds a bottom sheet with two rows, terminate and leave, each with an icon and one line of
 * translated text. CloseMeetDialog wraps Layout in BaseBottomSheetDialog, passing onDismiss for
 * outside dismissal. Layout stacks the rows in a full-width Column. Item turns an icon and a label
 * into a clickable list row. Each row runs its own action and then onDismiss, so the sheet closes
 * after either choice without the caller closing it.
 */
package feature.meet.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.icons.Cancel
import app.icons.Out
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/**
 * Offers to terminate the meeting or to leave it.
 */
@Composable
fun CloseMeetDialog(
    onLeave: () -> Unit,
    onTerminate: () -> Unit,
    onDismiss: () -> Unit
) {
    BaseBottomSheetDialog(onDismissRequest = onDismiss) {
        Layout(onLeave = onLeave, onTerminate = onTerminate, onDismiss = onDismiss)
    }
}

@Composable
private fun Layout(
    onLeave: () -> Unit,
    onTerminate: () -> Unit,
    onDismiss: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // Terminate is listed first, above leave, and both rows share the same act-then-dismiss
        // order.
        Item(
            imageVector = ThemeDefaults.Cancel.imageVector,
            text = Defaults.meetMenu.closeOptions.terminate.translate()
        ) {
            // The caller's terminate handler runs before onDismiss, so it sees the sheet still
            // open when it starts.
            onTerminate()
            onDismiss()
        }
        Item(
            imageVector = ThemeDefaults.Out.imageVector,
            text = Defaults.meetMenu.closeOptions.leave.translate()
        ) {
            // Same order as terminate: leave first, then close the sheet.
            onLeave()
            onDismiss()
        }

        // Adds a 12 dp gap below the last row.
        Spacer(modifier = Modifier.height(12.dp))
    }
}

/**
 * The clickable modifier sits inside the list padding, so the whole padded row responds to taps.
 * The icon has a null content description, so screen readers announce only the label. The label is
 * cut to one line with an ellipsis.
 */
@Composable
private fun Item(imageVector: ImageVector, text: String, onClick: () -> Unit) {
    ListItemContainer(
        modifier = Modifier.clickable { onClick() }.addListItemPadding(),
        leading = {
            Icon(
                imageVector = imageVector,
                contentDescription = null,
                tint = BezierTheme.getColorsV3().iconPrimary
            )
        },
        center = {
            Text(
                color = BezierTheme.getColorsV3().textPrimary,
                text = text,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    )
}
