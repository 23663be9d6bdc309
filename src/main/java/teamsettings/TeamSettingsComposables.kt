/*
 * Holds reusable composable lambdas for a team settings screen: a section header, a single-line
 * label and a flag icon. Each one takes its translated text from shared defaults and its colors
 * from the theme.
 */
package teamsettings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.SectionLabel as SectionLabel3
import app.icons.FlagFilled
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/**
 * Because this is an object, each lambda is created once and the same instance is shared by every
 * caller.
 */
internal object TeamSettingsComposables {
    val headerLambda: @Composable () -> Unit = {
        SectionLabel3(
            text = translate(Defaults.instance.teamStrings.header().title()),
            modifier = Modifier.padding(horizontal = 10.dp)
        )
    }

    /**
     * maxLines = 1 keeps a long translated label on a single line.
     */
    val labelLambda: @Composable () -> Unit = {
        val labelText = translate(Defaults.instance.teamStrings.label().text())
        
        Text(
            text = labelText,
            color = BezierTheme.colorsV3.labelTextColor,
            fontSize = 16.sp,
            maxLines = 1
        )
    }
    
    /**
     * With a null contentDescription, accessibility services treat the icon as decorative.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.FlagFilled.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colorsV3.iconTintColor
        )
    }
}
