/*
 * Renders a full-width block, set off from the content above by a divider, with a centered title,
 * a description and an optional row of equal-width buttons. The buttons come from running the
 * buildButtons lambda against a ButtonCollector, and the row is left out entirely when the lambda
 * adds none.
 */
package chat.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import app.bezier.component.Button2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonCollector
import app.bezier.component.ButtonScope

@Suppress("MagicNumber")
@Composable
fun ChatInputBlockContainer(
    title: String,
    description: String,
    modifier: Modifier = Modifier,
    buildButtons: ButtonScope.() -> Unit = {},
) {
    // background is applied before navigationBarsPadding, so the color extends under the
    // navigation bar while the children are inset above it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(BezierTheme.colors.background)
            .navigationBarsPadding()
    ) {
        HorizontalDivider(
            thickness = 1.dp,
            color = BezierTheme.colors.divider,
        )
        // heightIn comes before padding, so the 90dp minimum includes the 16dp padding on each
        // side.
        Column(
            modifier = Modifier
                .heightIn(min = 90.dp)
                .padding(16.dp)
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = BezierTheme.colors.title,
                fontSize = 15.sp,
                fontWeight = FontWeight.Black,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.size(4.dp))
            Text(
                text = description,
                modifier = Modifier.fillMaxWidth(),
                color = BezierTheme.colors.description,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            // Keyed on the lambda instance: the collector runs once per distinct buildButtons. A
            // caller that passes a fresh lambda on every recomposition rebuilds the list every
            // time.
            val buttons = remember(buildButtons) {
                val buttonCollector = ButtonCollector()
                buildButtons(buttonCollector)
                buttonCollector.items
            }
            // With the default empty builder the list is empty, so neither the spacer nor the row
            // is added.
            if (buttons.isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    buttons.forEach {
                        // weight(1f) splits the row width equally among the buttons after the 6dp
                        // gaps. it.text() is evaluated during composition for each button.
                        Button2(
                            size = ButtonSize.M,
                            type = it.type,
                            color = it.color,
                            modifier = Modifier.weight(1f),
                            text = it.text(),
                            onClick = it.onClick,
                        )
                    }
                }
            }
        }
    }
}
