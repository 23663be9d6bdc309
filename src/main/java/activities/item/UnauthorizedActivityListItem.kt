/*
 * Shows a single translated "unauthorized" message in place of an activity card. It uses the same
 * 14 dp corners, 1 dp border and colors as ActivityListItem, so it sits in the list like a normal
 * item.
 */
package activities.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.shape.roundedBackground
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

@Composable
fun UnauthorizedActivityListItem() {
    // Padding comes after the background, so the 13 dp horizontal and 16 dp vertical gaps fall
    // inside the card.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .roundedBackground(
                backgroundColor = BezierTheme.colors.backgroundPrimary,
                borderRadius = 14.dp,
                borderWidth = 1.dp,
                borderColor = BezierTheme.colors.borderWhite
            )
            .padding(horizontal = 13.dp, vertical = 16.dp),
        text = translate(Defaults.unauthorized.text),
        color = BezierTheme.colors.textPrimary,
        fontSize = 15.sp,
    )
}
