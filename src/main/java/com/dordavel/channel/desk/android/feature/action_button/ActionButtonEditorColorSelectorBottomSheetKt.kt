/*
 * Renders a bottom sheet that lists a fixed set of button colors, one row each, with a themed
 * badge and the color's translated name. The row equal to the current color gets a check icon.
 * Tapping a row only reports that color through onColorClick; this code never calls onDismiss on a
 * tap. The caller must therefore pass the new color back in and decide when to close the sheet.
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog2
import app.icons.Check
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.enumerate.buttonColorTranslate
import io.channel.desk.android.domain.enumerate.ButtonColor

/**
 * The list order is the display order. Unknown is included so that a button whose color variant
 * was missing, which Update maps to Unknown, still finds a checked row.
 */
private val colors = listOf(
    ButtonColor.Unknown, ButtonColor.Cobalt, ButtonColor.Green, ButtonColor.Orange, ButtonColor.Red, ButtonColor.Pink,
    ButtonColor.Black
)

@Composable
fun ActionButtonEditorColorSelectorBottomSheet(
    color: ButtonColor?,
    onColorClick: (ButtonColor) -> Unit,
    onDismiss: () -> Unit
) {
    // Passed to buttonColorTranslate to get each row's label.
    val context = LocalContext.current

    BaseBottomSheetDialog2(
        onDismissRequest = onDismiss,
        paddingExtra = 12.dp
    ) {
        LazyColumn {
            // Adds one item per color, and each item captures its color as it.
            colors.forEach {
                item {
                    ListItemContainer(
                        modifier = Modifier.clickable(onClick = { onColorClick(it) })
                            .addListItemPadding(),
                        center = {
                            ActionButtonThemeBadge(
                                text = it.buttonColorTranslate(context),
                                buttonColor = it
                            )
                        },
                        trailing = {
                            if (color == it) {
                                Icon(
                                    imageVector = BezierIcons.Check.imageVector,
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    tint = BezierTheme.getColorsV3().iconSelected
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
