/*
 * Supplies two column-scoped composable lambdas for a snippet screen. One draws progress content
 * followed by a 16 dp gap. The other draws a warning triangle above a centred, translated
 * load-error message. Each lambda passes its ColumnScope receiver to a private object's render
 * function.
 */
package app.snippet.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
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
import app.icons.createErrorTriangleFilledIcon
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.Icons

object SnippetComposables {

    /**
     * This is held as a value so callers can hand it straight to any ColumnScope content slot.
     */
    val spacerLambda: @Composable ColumnScope.() -> Unit = {
        SpacerLambda.render(this)
    }

    private object SpacerLambda {
        @Composable
        fun render(sectionGroup: ColumnScope) {
            defaultProgressContent()
            VerticalSpacer(16.dp)
        }
    }

    val titleLambda: @Composable ColumnScope.() -> Unit = {
        TitleLambda.render(this)
    }

    private object TitleLambda {
        @Composable
        fun render(sectionGroup: ColumnScope) {
            Icon(
                Icons.createErrorTriangleFilledIcon().imageVector,
                contentDescription = null,
                modifier = with(sectionGroup) {
                    // align exists only inside ColumnScope, so the passed scope is entered here to
                    // centre the 80 dp icon horizontally.
                    Modifier.size(80.dp).align(Alignment.CenterHorizontally)
                },
                tint = BezierTheme.colors.warning
            )
            // fillMaxWidth plus TextAlign.Center centres every wrapped line, and the 24 dp bottom
            // padding spaces the message from content placed below it.
            Text(
                text = Defaults.defaultE802.snippet.loadError.message.translate(),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 6.dp,
                        bottom = 24.dp
                    ),
                color = BezierTheme.colors.textColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            )
        }
    }
}
