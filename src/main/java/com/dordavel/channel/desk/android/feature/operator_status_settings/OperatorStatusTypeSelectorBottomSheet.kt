/*
 * Shows a dismissible bottom sheet where the user picks one operator status type from the list in
 * the given state. The title comes from the state's name. Each row shows the type's name on one
 * ellipsized line, and checked rows also show a check mark. Tapping a row only reports that type
 * through onItemClick. The sheet never moves the check itself, so the caller must supply new state
 * with updated checked flags for the selection to change on screen.
 */
package com.dordavel.channel.desk.android.feature.operator_status_settings

import androidx.compose.foundation.clickable
import app.icons.Check
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import app.component.VerticalSpacer
import app.component.baseBottomSheetDialog
import io.channel.desk.android.domain.model.OperatorStatusType
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import widget.BottomSheetTitle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding

@Composable
fun OperatorStatusTypeSelectorBottomSheet(
    state: OperatorStatusTypeSelectorBottomSheetUiState,
    onDismiss: () -> Unit,
    onItemClick: (OperatorStatusType.Type) -> Unit,
) {
    baseBottomSheetDialog(
        onDismissRequest = onDismiss,
    ) {
        // The title sits in the Column outside the lazy list, so it stays in place while the rows
        // scroll beneath it.
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The title is inset by 10dp horizontally, while the rows get their own padding from
            // addListItemPadding.
            BottomSheetTitle(
                state.operatorStatusStateName,
                Modifier.padding(horizontal = 10.dp),
            )
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
            ) {
                // Rows are keyed by their type value, so Compose keeps each row's identity when
                // the list is replaced or reordered. Two entries with the same value would collide
                // as keys, which makes LazyColumn throw, so the values in the list must be unique.
                items(
                    items = state.operatorStatusTypes,
                    key = { it.type.value },
                ) { item ->
                    ListItemContainer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = { onItemClick(item.type) },
                            )
                            .addListItemPadding(),
                        center = {
                            Text(
                                text = item.type.getName(),
                                color = BezierTheme.colors.text,
                                fontSize = 16.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        },
                        trailing = {
                            // Only the currently selected type shows the check mark
                            if (item.checked) {
                                Icon(
                                    imageVector = ThemeDefaults.Check.imageVector,
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    tint = BezierTheme.colors.primary,
                                )
                            }
                        },
                    )
                }

                // The 20dp spacer is a lazy item too, so it scrolls with the rows and leaves room
                // below the last one.
                item { VerticalSpacer(20.dp) }
            }
        }
    }
}
