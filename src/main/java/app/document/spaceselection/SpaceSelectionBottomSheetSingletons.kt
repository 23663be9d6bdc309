/*
 * Holds composable lambdas as properties of a single object, so each lambda is created once and
 * the same instance is reused wherever it is passed. headerContent and spacerContent take a
 * LazyItemScope receiver, so they can only run inside lazy-list item blocks, while dividerContent
 * needs no receiver.
 */
package app.document.spaceselection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as sectionLabel
import app.component.VerticalSpacer
import app.icons.Check
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

internal object SpaceSelectionBottomSheetSingletons {
    /**
     * Draws the translated section title with 10dp horizontal padding, then a full-width divider
     * directly under it.
     */
    val headerContent: @Composable LazyItemScope.() -> Unit = {
        sectionLabel(
            translate(Defaults.document.spaceSelection.title.key),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
        HorizontalDivider(color = BezierTheme.colorsV3.divider)
    }

    /**
     * Draws a 24dp accent-tinted check icon, the same icon LanguageItem shows as its selected-row
     * suffix.
     */
    val dividerContent: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.Check.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colorsV3.accent,
        )
    }

    /**
     * Adds 20dp of vertical space as its own list item.
     */
    val spacerContent: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(20.dp)
    }
}
