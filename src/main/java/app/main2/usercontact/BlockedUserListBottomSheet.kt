/*
 * Shows a bottom sheet with a single action row for managing blocked users, followed by a spacer.
 * Tapping the row first runs the manage callback and then the dismiss callback. Because of that
 * order, the action starts before the sheet closes. The same dismiss callback is also handed to
 * the sheet itself, so closing it by other means reaches the caller too.
 */
package app.main2.usercontact

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.component.baseBottomSheetDialog
import app.icons.PersonBlocked
import app.tag.IconActionListItem
import app.ui.theme.AppIcons
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate as stringResource

@Composable
fun BlockedUserListBottomSheet(
    onManageBlockedUserClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Forwarding onDismiss lets the sheet report closes that come from outside the row.
    baseBottomSheetDialog(onDismissRequest = onDismiss) {
        val containerModifier = Modifier.fillMaxWidth()
        Column(
            modifier = containerModifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Runs the action, then closes the sheet.
            val clickableItemModifier = Modifier.fillMaxWidth().clickable(onClick = {
                onManageBlockedUserClick()
                onDismiss()
            }).padding(horizontal = 10.dp)
            // Click handling rides on the modifier passed to it, so the tap area is
            // wherever IconActionListItem applies that modifier.
            IconActionListItem(
                title = stringResource(Defaults.manageBlockedUser.title().resource()),
                modifier = clickableItemModifier,
                icon = rememberVectorPainter(AppIcons.PersonBlocked.imageVector),
            )
            // Leaves a 16 dp gap below the row, before the sheet's bottom edge.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}
