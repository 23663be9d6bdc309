/*
 * Shows a bottom sheet listing the form input types held in the given state, one row each with the
 * type's icon and translated name. Tapping a row passes that type to the caller and then closes
 * the sheet. The row equal to the state's selected type gets an accent-coloured check mark. The
 * composable keeps no state of its own, so the caller must update the state for the check to move.
 */
package com.dordavel.channel.desk.android.feature.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.icons.Check
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import com.dordavel.channel.desk.android.enumerate.formInputTypeImageVector
import com.dordavel.channel.desk.android.enumerate.formInputTypeTranslationKey
import io.channel.desk.android.domain.enumerate.FormInputType

@Composable
fun FormInputTypeSelectorBottomSheet(
    state: FormEditorState.DataSearch.InputTypeList,
    onFormInputTypeSelected: (FormInputType) -> Unit,
    onDismiss: () -> Unit
) {
    BaseBottomSheetDialog(
        onDismissRequest = onDismiss,
        bottomPadding = 12.dp
    ) {
        LazyColumn {
            // Rows are given no key, so the list tracks them by position; each row's input type is
            // bound to it.
            items(state.list) {
                ListItemContainer(
                    modifier = Modifier.clickable {
                        // The selection is reported before onDismiss runs, so the caller already
                        // has the new type when dismissal is handled; tapping the type that is
                        // already selected still fires the callback.
                        onFormInputTypeSelected(it)
                        onDismiss()
                    }.addListItemPadding(),
                    leading = {
                        Icon(
                            imageVector = it.formInputTypeImageVector,
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = BezierTheme.colorsV3.iconColor
                        )
                    },
                    center = {
                        Text(
                            text = translate(it.formInputTypeTranslationKey()),
                            color = BezierTheme.colorsV3.textColor,
                            fontSize = 16.sp
                        )
                    },
                    trailing = {
                        if (state.selected == it) {
                            // The check is drawn only where selected equals this row's type,
                            // so if selected matches none of the listed types, no row is
                            // marked.
                            Icon(
                                imageVector = ThemeDefaults.Check.imageVector,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = BezierTheme.colorsV3.accentColor
                            )
                        }
                    }
                )
            }

            // This trailing spacer takes the navigation bar's height, so the last row can scroll
            // clear of the system navigation bar.
            item { Spacer(modifier = Modifier.navigationBarsPadding()) }
        }
    }
}
