/*
 * Draws the list item description text in secondary color at 12sp, the same output as
 * listItemContainerLambda.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

internal object ListItemContainerLambda {
    @Composable
    fun renderListItemContainer(TextAlphalistItemContainer: ColumnScope){

        // The ColumnScope parameter is never referenced, so this call is the plain material3 Text.
        Text(
            text = translate(Defaults.defaultVv2.section().item().description()),
            color = BezierTheme.colorsV3.textSecondary,
            fontSize = 12.sp,
        )
    }
}
