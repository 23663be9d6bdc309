/*
 * The document lounge's title: the space's name in bold, cut to one line, then the shown
 * language and a small down chevron that tell the title opens the space picker.
 */
package header

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.HorizontalSpacer
import app.icons.createChevronSmallDownIcon
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

/**
 * Lays out the lounge header in one row, vertically centred: the group name in bold, a 4 dp gap,
 * the language name, then a small down chevron.
 */
@Composable
fun LoungeTitle(
    languageName: String,
    groupName: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight with fill = false lets the name shrink and end in an ellipsis when the row is
        // too narrow, so the language and chevron stay visible; a short name keeps only its own
        // width, so the language follows it directly.
        Text(
            text = groupName,
            modifier = Modifier.weight(1f, fill = false),
            color = BezierTheme.colors.textNeutral,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        HorizontalSpacer(4.dp)
        Text(
            text = languageName,
            color = BezierTheme.colors.textNeutralLighter,
            fontSize = 14.sp,
            maxLines = 1,
        )
        // The chevron has no content description, so screen readers announce only the two texts.
        Icon(
            imageVector = BezierIcons.createChevronSmallDownIcon().imageVector,
            contentDescription = null,
            tint = BezierTheme.colors.iconNeutral,
        )
    }
}
