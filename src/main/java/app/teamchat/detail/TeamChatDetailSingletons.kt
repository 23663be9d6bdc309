/*
 * Holds shared composable blocks as properties of one object, so callers reuse the same lambda
 * instances for a chevron icon, a note-icon section header, 12dp list spacers and a files section.
 */
package app.teamchat.detail

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.icons.ChevronRight
import app.icons.Note
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.component.VerticalSpacer
import app.bezier.component.SectionLabel as sectionLabel

internal object TeamChatDetailSingletons {

    /**
     * Decorative chevron: a null contentDescription, a fixed 24dp size and the theme's icon tint.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.ChevronRight.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.colorsV3.iconTint,
        )
    }

    /**
     * The painter is remembered across recompositions, while the label is translated again on each
     * one.
     */
    val vectorIconLambda: @Composable () -> Unit = {
        val painter = rememberVectorPainter(ThemeDefaults.Note.imageVector)
        sectionLabel(
            text = Defaults.teamChatDetail.section.label.translate(),
            icon = painter,
        )
    }

    /**
     * The LazyItemScope receiver lets this serve directly as lazy list item content; the bottom
     * spacer below is the same 12dp.
     */
    val topSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(12.dp)
    }

    val bottomSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(12.dp)
    }

    /**
     * remember keeps one empty callback instance, so filesSection gets the same argument on every
     * recomposition.
     */
    val rememberedCallbackLambda: @Composable () -> Unit = {
        filesSection(remember { {} })
    }
}
