/*
 * Shows a bottom sheet with a single delete-all action. A tap on the row calls
 * `onDeleteAllHistoriesClick`, and `onDismiss` is handed to `baseBottomSheetDialog` for closing
 * the sheet.
 */
package app.callhistory.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.component.baseBottomSheetDialog
import app.tag.IconActionListItem
import app.icons.getTrashIcon
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons

@Composable
fun DeleteAllHistoriesBottomSheet(
    onDismiss: () -> Unit,
    onDeleteAllHistoriesClick: () -> Unit,
) {
    baseBottomSheetDialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // `clickable` comes before `padding` in the chain, so the horizontal padding is part
            // of the touch area.
            IconActionListItem(
                title = translate(Defaults.callHistory.deleteAll.key),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Only the delete callback runs here and `onDismiss` is not called, so
                        // closing the sheet after deleting is left to the caller.
                        onDeleteAllHistoriesClick()
                    }
                    .padding(horizontal = 10.dp),
                icon = rememberVectorPainter(BezierIcons.getTrashIcon().imageVector),
                enabled = false
            )
            // Adds a 12 dp gap below the only item so it does not sit against the sheet's bottom
            // edge.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}
