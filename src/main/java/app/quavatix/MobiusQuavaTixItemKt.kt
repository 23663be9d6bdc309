/*
 * Draws one fixed-height row of the emoji chooser popup, showing the emoji glyph followed by its
 * name in secondary colour.
 */
package app.quavatix

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import io.channel.desk.android.domain.entity.EmojiEntity

/**
 * Composable which represents emoji item in the emoji chooser popup.
 */
@Composable
fun MobiusQuavaTixItem(item: EmojiEntity, modifier: Modifier = Modifier) {
    // The caller's modifier is applied before fillMaxWidth, height and padding, so something like
    // a click handler passed in covers the whole row, padding included.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.text,
            fontSize = 16.sp
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Only the name can be truncated: it stays on one line and ends in an ellipsis, while the
        // glyph keeps its full width.
        Text(
            text = ":${item.name}",
            color = BezierTheme.colors.secondaryText,
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
