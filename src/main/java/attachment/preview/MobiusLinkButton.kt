/*
 * Renders a removable link-button chip. The button's title sits on a rounded surface with a border
 * and is tinted by the button's color variant. A cancel button is stacked in the same centered
 * Box, and taps on either part go to separate callbacks.
 */
package attachment.preview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.shape.roundedBackground
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.enumerate.buttonColorTextColorId
import io.channel.desk.android.domain.enumerate.ButtonColor
import io.channel.desk.android.domain.model.Button

@Composable
internal fun renderLinkButton(
    linkButton: Button,
    modifier: Modifier = Modifier,
    onActionClick: () -> Unit,
    onRemoveClick: () -> Unit
) {
    // A missing color variant falls back to Unknown, so a text color id is always looked up.
    val colorVariant = linkButton.colorVariant ?: ButtonColor.Unknown
    val title = linkButton.title.orEmpty()

    Box(
        modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            modifier = Modifier
                .roundedBackground(
                    BezierTheme.colors.surface,
                    8.dp,
                    1.dp,
                    BezierTheme.colors.border
                )
                .clickable(onClick = onActionClick)
                .padding(horizontal = 14.dp, vertical = 9.dp),
            color = colorResource(colorVariant.buttonColorTextColorId),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Placed after the Text, so it is drawn on top of the chip.
        MobiusAttachmentCancelButton(
            onClick = onRemoveClick
        )
    }
}
