/*
 * Builds the top bar of a document screen: a round back button, a title area with an optional
 * published-state badge, and trailing content supplied by the caller. The outer Row fills the
 * width with a minimum height of 56dp. The middle Row takes all remaining width by weight, so the
 * trailing content keeps its natural size and the title yields space first. Fixed gaps of 32, 6, 6
 * and 16dp separate the parts.
 */
package document.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.HorizontalSpacer
import app.icons.ChevronLeft
import app.ui.shape.pillBackground
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import com.dordavel.channel.desk.android.model.api.document.PublishedState

@Composable
fun DocumentGnb(
    title: String,
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier,
    state: PublishedState? = null,
    content: @Composable (() -> Unit) = {},
) {
    val colors = BezierTheme.colorsV3
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = 56.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Remembered so the interaction state survives recomposition; it drives the ripple on the
        // back button.
        val interactionSource = remember { MutableInteractionSource() }
        // Modifier order matters here: size, pill background and clickable come before padding, so
        // the whole 44dp pill is tappable and tinted, while the glyph is drawn in the inner 24dp
        // (44 minus 2 × 10).
        Icon(
            imageVector = ThemeDefaults.ChevronLeft.imageVector,
            contentDescription = null,
            modifier = Modifier
                .size(44.dp)
                .pillBackground(colors.backgroundTertiary)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = { onBackPressed() },
                )
                .padding(10.dp),
            tint = colors.iconColor,
        )
        HorizontalSpacer(32.dp)
        Row(
            modifier = Modifier.weight(1F),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier.weight(1F, fill = false),
                color = colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // This gap is added even when state is null, leaving 6dp of empty space after the
            // title.
            HorizontalSpacer(6.dp)
            state?.let {
                PublishedStateBadge(it)
            }
        }
        HorizontalSpacer(6.dp)
        // The default is an empty lambda, so without trailing content only the 6dp and 16dp
        // spacers follow the title area.
        content()
        HorizontalSpacer(16.dp)
    }
}
