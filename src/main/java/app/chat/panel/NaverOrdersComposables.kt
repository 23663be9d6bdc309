/*
 * Holds prebuilt composable lambdas for an orders panel, kept as values so callers can pass them
 * straight into content slots. The lambdas typed as ColumnScope extensions must run inside a
 * Column; the others need no scope.
 */
package app.chat.panel

import androidx.compose.foundation.layout.ColumnScope
import app.icons.createErrorTriangleFilledIcon
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.component.VerticalSpacer
import app.component.DefaultProgressContent as defaultProgressContent
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object NaverOrdersComposables {
    /**
     * Calls defaultProgressContent, then leaves 16 dp of vertical space below it.
     */
    val sectionSpacerLambda: @Composable ColumnScope.() -> Unit = {
        defaultProgressContent()
        VerticalSpacer(16.dp)
    }
    /**
     * padding(6.dp, 8.dp) gives 6 dp of horizontal and 8 dp of vertical padding around the label.
     */
    val ordersLabelLambda: @Composable ColumnScope.() -> Unit = {
        val modifier = Modifier.padding(6.dp, 8.dp)
        Text(
            text = Defaults.naverOrders.panel.title.text.translate(),
            modifier = modifier,
            color = BezierTheme.colors.labelText,
            fontSize = 14.sp,
        )
    }
    /**
     * cardLambda, placeholderLambda and bodyLambda are identical, each rendering SectionLabel with
     * no arguments; changing one does not change the others.
     */
    val cardLambda: @Composable () -> Unit = { NaverOrdersSectionLabel() }
    val placeholderLambda: @Composable () -> Unit = { NaverOrdersSectionLabel() }
    /**
     * Builds an error view: an 80 dp tinted icon centred through ColumnScope's align, then
     * full-width centred message text with 6 dp of space above and 24 dp below.
     */
    val titleLambda: @Composable ColumnScope.() -> Unit = {
        Icon(
            modifier = Modifier.size(80.dp).align(Alignment.CenterHorizontally),
            imageVector = ThemeDefaults.createErrorTriangleFilledIcon().imageVector,
            contentDescription = null,
            tint = BezierTheme.colors.iconTint
        )
        Text(
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp, bottom = 24.dp),
            text = Defaults.naverOrders.panel.error.text.translate(),
            color = BezierTheme.colors.bodyText,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
    }
    val bodyLambda: @Composable () -> Unit = { NaverOrdersSectionLabel() }
}
