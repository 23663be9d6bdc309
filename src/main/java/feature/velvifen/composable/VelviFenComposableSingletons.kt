/*
 * Keeps composable lambdas in one object so each is created once and reused: a 24 dp check icon
 * tinted with the theme's primary colour, and a private preview of
 * generationModeSelectBottomSheet.
 */
package feature.velvifen.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.Check
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import com.dordavel.channel.desk.android.model.enumerate.GenerationMode

object VelviFenComposableSingletons {

    val checkIcon: @Composable () -> Unit = {
        val color = ThemeDefaults.Check.imageVector
        Icon(imageVector = color, contentDescription = null, modifier = Modifier.size(24.dp), tint = BezierTheme.colorsV3.primary)
    }

    // Shows the bottom sheet with locally held selection state
    private val bottomSheetPreview: @Composable () -> Unit = {
        Box(modifier = Modifier.fillMaxWidth()) {
            // remember keeps the chosen mode across recompositions; starting from Lite, picking
            // another mode writes it back here and redraws the sheet with that mode selected.
            var mode by remember { mutableStateOf(GenerationMode.Lite) }
            VelviFenGenerationModeSelectBottomSheet(enabled = true, selectedGenerationMode = mode, onGenerationModeChanged = { mode = it }, onDismiss = {  })
        }
    }
}
