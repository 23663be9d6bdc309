/*
 * Supplies the icon and label slots for a history edit sheet's rename and delete rows, each as a
 * composable lambda that reads theme colours and translated strings whenever it is composed. A
 * private preview renders the sheet with empty callbacks.
 */
package com.dordavel.channel.desk.android.feature.velvifen.history

import androidx.compose.foundation.layout.Column
import app.icons.Edit
import app.icons.getTrashIcon
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

internal object VelviFenHistoryEditBottomSheetComposables {
    /**
     * A null content description leaves the icon without an accessibility label. The tint comes
     * from the current theme's V3 colours.
     */
    val editIconContent: @Composable () -> Unit = {
        Icon(
            ThemeDefaults.Edit.imageVector,
            null,
            tint = BezierTheme.colorsV3.editIconTint,
        )
    }
    /**
     * The label is looked up through translate on every composition. Its size is fixed at 16sp
     * rather than taken from the theme.
     */
    val renameTextContent: @Composable () -> Unit = {
        Text(
            translate(Strings.velviFen.history.editSheet.rename),
            color = BezierTheme.colorsV3.renameTextColor,
            fontSize = 16.sp,
        )
    }
    val deleteIconContent: @Composable () -> Unit = {
        Icon(
            ThemeDefaults.getTrashIcon().imageVector,
            null,
            tint = BezierTheme.colorsV3.deleteIconTint,
        )
    }
    val deleteTextContent: @Composable () -> Unit = {
        Text(
            translate(Strings.velviFen.history.editSheet.delete),
            color = BezierTheme.colorsV3.deleteTextColor,
            fontSize = 16.sp,
        )
    }

    // Shows the bottom sheet with no-op callbacks.
    private val previewContent: @Composable () -> Unit = {
        Column {
            VelviFenHistoryEditBottomSheet(
                true,
                {
                },
                {
                },
                {
                },
            )
        }
    }
}
