/*
 * Shows a bottom sheet with a single delete row, made of a delete icon and a localized label,
 * followed by bottom spacing. Tapping the row calls onDelete, and the dialog's dismissal goes to
 * onDismiss through BaseBottomSheetDialog2. The function keeps no state of its own, so the caller
 * decides when the sheet is shown or removed.
 */
package com.dordavel.channel.desk.android.presentation.feature.national_holiday

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog2
import app.component.VerticalSpacer
import com.dordavel.channel.desk.android.R

@Composable
internal fun NationalHolidayDeleteBottomSheet(
    onDelete: () -> Unit,
    onDismiss: () -> Unit
) {
    BaseBottomSheetDialog2(onDismiss) {
        Column {

            ListItemContainer(
                modifier = Modifier.clickable(onClick = { onDelete() }).addListItemPadding(),
                leading = {
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = null
                    )
                },
                center = {
                    Text(text = stringResource(R.string.delete))
                },
            )

            // Leaves 16 dp of room below the row so that it does not sit on the sheet's bottom
            // edge.
            VerticalSpacer(height = 16.dp)
        }
    }
}
