/*
 * Renders a horizontally scrolling strip of tappable suggestion cards, one per prompt. Each card
 * shows the prompt's emoji above its bold title and reports taps through the callback. The row
 * composes cards lazily and is followed by an 8dp gap.
 */
package feature.velvifen.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.model.api.VelviFenSuggestedPrompt
import app.component.VerticalSpacer
import kotlinx.collections.immutable.ImmutableList
import app.ui.theme.BezierTheme

/**
 * Keeps no state of its own: the caller owns the list and decides what a tap does. ImmutableList
 * lets Compose treat the parameter as stable and skip recomposition when the same list is passed
 * again.
 */
@Composable
fun VelviFenSuggestedQuestions(
    suggestedQuestions: ImmutableList<VelviFenSuggestedPrompt>,
    onSuggestedQuestionClick: (VelviFenSuggestedPrompt) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // No key is given, so cards are tracked by position and a reordered list recomposes by
        // index.
        items(suggestedQuestions) { suggestedQuestion ->
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(14.dp))
                    .border(
                        width = 1.dp,
                        color = BezierTheme.colors.outline,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .height(64.dp)
                    .background(
                        color = BezierTheme.colors.surface,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .clickable {
                        // Because clickable comes after clip and before padding, the whole 64dp
                        // card is the tap target and the ripple stays inside the rounded corners.
                        onSuggestedQuestionClick(suggestedQuestion)
                    }
                    .padding(12.dp)
            ) {

                // At default font scale, the fixed 64dp height minus 12dp padding on each side
                // leaves 40dp. That is exactly two 18sp-high lines plus the 4dp spacer, so each
                // text is held to one line with an ellipsis.
                Text(
                    text = suggestedQuestion.emoji,
                    fontSize = 14.sp,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                VerticalSpacer(4.dp)
                Text(
                    text = suggestedQuestion.title,
                    color = BezierTheme.colors.onSurface,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
    // This is emitted after the row into the caller's layout, so it only adds space below the
    // strip when the caller stacks children vertically.
    VerticalSpacer(8.dp)
}
