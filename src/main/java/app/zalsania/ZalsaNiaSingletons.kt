/*
 * Holds fixed parts of the team chat list as composable lambda values: a cancel icon, the
 * recommendation label, spacers, a divider and the recommendation button text. Being vals on an
 * object, each lambda is built once on first access and every caller gets the same instance. Theme
 * colors and translated strings are read when the lambda composes.
 */
package app.zalsania

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.addListItemPadding
import app.bezier.component.SectionLabel as sectionLabel
import app.icons.CancelSmall
import app.icons.Lightbulb
import app.ui.text.TranslationKeys as StringKeys
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import androidx.compose.foundation.lazy.LazyItemScope

// Static composable lambdas shared by the team chats screen.
internal object ZalsaNiaSingletons {
    /**
     * Decorative only: the null contentDescription keeps it out of accessibility output, and it
     * draws at a fixed 24dp in the theme's neutral icon color.
     */
    val spacedIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ThemeDefaults.CancelSmall.imageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = BezierTheme.getColorsV3().iconNeutral,
        )
    }

    /**
     * rememberVectorPainter keeps the lightbulb painter across recompositions of the same call
     * site.
     */
    val iconPainterItemLambda: @Composable LazyItemScope.() -> Unit = {
        sectionLabel(
            text = translate(StringKeys.zalsaNia.list.recommendation),
            modifier = Modifier.addListItemPadding(),
            icon = rememberVectorPainter(ThemeDefaults.Lightbulb.imageVector),
        )
    }

    val spacerOneLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .height(16.dp),
        )
    }

    /**
     * Same 16dp gap as spacerOneLambda and spacerTwoLambda; the three differ only in name.
     */
    val spacerThreeLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .height(16.dp),
        )
    }

    val spacerTwoLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .height(16.dp),
        )
    }

    /**
     * padding comes after fillMaxWidth, so the line is inset 6dp from each side with 6dp above and
     * below; at the default 1dp thickness it takes 13dp of height.
     */
    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(6.dp),
            color = BezierTheme.getColorsV3().bgDivider,
        )
    }

    val buttonTextLambda: @Composable () -> Unit = {
        Text(
            text = translate(StringKeys.zalsaNia.list.recommendation.button),
            color = BezierTheme.getColorsV3().textNeutral,
            fontSize = 16.sp,
        )
    }

    /**
     * Twice the 16dp gap of the other spacers.
     */
    val largeSpacerLambda: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .height(32.dp),
        )
    }
}
