/*
 * Shows a small secondary button listing the medium topic labels. It renders nothing when there is
 * no medium info or no labels, and adds a down chevron only when the medium has a selector.
 */
package toolbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.composer.MobiusMediumInfo
import app.icons.createChevronSmallDownIcon
import app.ui.theme.ThemeDefaults

@Composable
fun MobiusMediumTopicLabelButton(
    mediumInfo: MobiusMediumInfo?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null mediumInfo composes nothing, so the caller does not need a null check.
    mediumInfo ?: return
    // An empty label list also composes nothing, so an empty button is never shown.
    if (mediumInfo.mediumTopicLabels.isNullOrEmpty()) return

    // Padding is added only at the start and top. The end and bottom edges sit flush.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 8.dp),
    ) {
        // For example, the labels Billing and Refund are joined into the text "Billing, Refund".
        Button2(
            size = ButtonSize.XS,
            type = ButtonType2.Secondary,
            color = ButtonColor2.MonochromeLight,
            onClick = onClick,
            text = mediumInfo.mediumTopicLabels.joinToString(
                separator = ", ",
            ),
            rightIcon = mediumInfo.hasSelectorMedium.run {
                // Without a selector there is no end icon, and the click handler stays attached
                // either way.
                if (this) rememberVectorPainter(ThemeDefaults.createChevronSmallDownIcon().imageVector)
                else null
            },
        )
    }
}
