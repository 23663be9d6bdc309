/*
 * Draws a row with a round, tappable icon on the left and a centered, translated caption filling
 * the rest of the width, both taken from the given ProfileButtonType. Only the icon receives
 * clicks and long clicks; the caption does not react to touch.
 */
package app.component

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.translate
import app.ui.theme.BezierTheme

@Composable
fun ProfileButton(
    profileButtonType: ProfileButtonType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null
) {
    val theme = BezierTheme.getColorsV3()
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The order of these modifiers matters. clip comes before background and
        // combinedClickable, so the fill and the press ripple stay inside the circle made by
        // RoundedCornerShape(50), which rounds each corner by 50 percent. padding comes last, so
        // the whole 54dp stays the touch target while the glyph draws in 54 - 2×15 = 24dp. A null
        // onLongClick leaves long presses unhandled.
        Icon(
            imageVector = profileButtonType.icon,
            contentDescription = null,
            modifier = Modifier
                .size(54.dp)
                .clip(RoundedCornerShape(50))
                .background(theme.buttonBackground)
                .combinedClickable(onClick = onClick, onLongClick = onLongClick)
                .padding(15.dp),
            tint = theme.iconTint
        )
        Spacer(modifier = Modifier.size(10.dp))
        with(profileButtonType) {
            // fillMaxWidth takes only the width left after the 54dp icon and the 10dp spacer, so
            // the caption is centered within that remainder.
            Text(
                text = translate(textKey),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                color = theme.textColor,
                fontSize = 13.sp
            )
        }
    }
}
