/*
 * Shows a bottom sheet of actions for a history item: an optional edit row and a delete row that
 * is always there, each with an outlined icon and a translated label, then 16dp of bottom space.
 * Each row runs its action callback and then onDismiss, so the sheet closes after any choice. The
 * caller decides what edit and delete do.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.component.VerticalSpacer
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
fun VelviFenHistoryEditBottomSheet(
    showEdit: Boolean,
    onEditClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onDismiss: () -> Unit
) {
    BaseBottomSheetDialog(onDismiss) {
        Column {
            // When showEdit is false, only the delete row is shown.
            if (showEdit) {
                ListItemContainer(
                    modifier = Modifier
                        .clickable {
                            // The action runs before onDismiss, so any state it sets is in place
                            // when the sheet closes.
                            onEditClick()
                            onDismiss()
                        }
                        .addListItemPadding(),
                    leading = {
                        Icon(imageVector = Icons.Outlined.Edit, contentDescription = null)
                    },
                    center = {
                        Text(text = Defaults.velviFen.edit.translate())
                    }
                )
            }

            ListItemContainer(
                modifier = Modifier
                    .clickable {
                        onDeleteClick()
                        onDismiss()
                    }
                    .addListItemPadding(),
                leading = {
                    Icon(imageVector = Icons.Outlined.Delete, contentDescription = null)
                },
                center = {
                    Text(text = Defaults.velviFen.delete.translate())
                }
            )

            // Keeps the last row off the bottom edge of the sheet.
            VerticalSpacer(height = 16.dp)
        }
    }
}
