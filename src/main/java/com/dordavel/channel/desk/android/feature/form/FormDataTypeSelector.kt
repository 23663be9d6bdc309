/*
 * Shows a bottom sheet that lists the data types held by a DataTypeList search state, one row per
 * type with an icon and a translated label, and a check mark on the row equal to the state's
 * selected type. Tapping a row reports that type to the caller and then calls the dismiss callback,
 * in that order.
 */
package com.dordavel.channel.desk.android.feature.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.baseBottomSheetDialog
import app.icons.Check
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.bezier.component.addListItemPadding
import app.bezier.component.ListItemContainer
import com.dordavel.channel.desk.android.enumerate.dataTypeImageVector
import com.dordavel.channel.desk.android.enumerate.dataTypeTranslationKey
import io.channel.desk.android.domain.enumerate.DataType

/**
 * Never changes the state it reads, so the check mark moves only when the caller passes a state
 * with a new selected type.
 */
@Composable
public fun FormDataTypeSelectorBottomSheet(
  state: FormEditorState.DataSearch.DataTypeList,
  onFormDataTypeSelected: (DataType) -> Unit,
  onDismiss: () -> Unit,
) {
  // The same onDismiss goes to the dialog and to every row's click handler, so the caller's
  // dismiss logic runs whether the sheet is closed by the dialog or by choosing a row.
  baseBottomSheetDialog(
    onDismissRequest = onDismiss,
    cornerRadius = 12.dp,
  ) {
    LazyColumn {
      // Rows follow the order of state.list, and an empty list leaves only the bottom spacer.
      // On a tap, the selection callback runs before onDismiss, so the caller records the new type
      // before the sheet closes.
      items(state.list) { dataType ->
        ListItemContainer(
          modifier = Modifier
            .clickable(
              onClick = {
                onFormDataTypeSelected(dataType)
                onDismiss()
              },
            )
            .addListItemPadding(),
          leading = {
            Icon(
              imageVector = dataType.dataTypeImageVector,
              contentDescription = null,
              modifier = Modifier.size(24.dp),
              tint = BezierTheme.getColorsV3().iconTint,
            )
          },
          center = {
            Column(modifier = Modifier.padding(end = 4.dp)) {
              Text(
                text = translate(dataType.dataTypeTranslationKey),
                color = BezierTheme.getColorsV3().textPrimary,
                fontSize = 16.sp,
              )
              Text(
                text = translate(dataType.dataTypeTranslationKey),
                color = BezierTheme.getColorsV3().textSecondary,
                fontSize = 14.sp,
              )
            }
          },
          trailing = {
            // Mark the currently selected data type
            if (dataType == state.selected) {
              // The mark depends only on equality, so if the list holds a type twice both rows are
              // checked, and if selected matches no entry, no row is checked.
              Icon(
                imageVector = BezierIcons.Check.imageVector,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.getColorsV3().accent,
              )
            }
          },
        )
      }
      // The 12dp gap after the last row is its own lazy item, so it scrolls with the list.
      item {
        Spacer(Modifier.height(12.dp))
      }
    }
  }
}
