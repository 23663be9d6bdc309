/*
 * Holds three fixed lazy-row item bodies, a divider and the primary and secondary section labels,
 * which the parameter chip row passes to item(content = ...). Because they are values on an
 * object, the same lambda instances are reused on every composition and not built again each time.
 */
package gartanix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

internal object GartaNixAccessoriesSingletons {
    /**
     * Draws a box filled with the divider colour, sized by width(1.dp) and padded by 6dp. The chip row
     * shows it only between a non-empty required group and a non-empty optional group.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier =
                Modifier
                    .background(BezierTheme.colorsV3.divider)
                    .width(1.dp)
                    .padding(6.dp),
        )
    }

    /**
     * Heads the optional chips. It matches primaryLabel in padding, alignment, colour, size and
     * weight, and differs only in its translated text.
     */
    val secondaryLabel: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier =
                Modifier.padding(vertical = 6.dp),
            text = translate(Defaults.chat.commandControl.paramChips.secondary),
            textAlign = TextAlign.Center,
            color = BezierTheme.colorsV3.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }

    /**
     * Heads the required chips: 14sp text in the secondary text colour, with 6dp of vertical
     * padding.
     */
    val primaryLabel: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier =
                Modifier.padding(vertical = 6.dp),
            text = translate(Defaults.chat.commandControl.paramChips.primary),
            textAlign = TextAlign.Center,
            color = BezierTheme.colorsV3.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
