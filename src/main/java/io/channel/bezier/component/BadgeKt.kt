/*
 * Draws a compact pill-shaped label made of an optional tinted icon followed by optional
 * single-line text. Badge.Style supplies the background, icon and text color resources, and
 * Badge.Size supplies the corner radius, padding and font size.
 */
package io.channel.bezier.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 *
 * badge
 *
 */
@Composable
fun Badge(
    modifier: Modifier = Modifier,
    text: String? = null,
    painter: Painter? = null,
    style: Badge.Color = Badge.Color.Normal,
    size: Badge.Size = Badge.Size.XS,
) {
    // The background is drawn under the whole row before the padding, so the rounded fill covers
    // the content padding too. Arrangement.spacedBy adds its 2dp gap only between children, so it
    // has an effect only when both icon and text are shown.
    Row(
        modifier =
            modifier.wrapContentSize()
                .background(
                    colorResource(style.backgroundColor),
                    RoundedCornerShape(size.cornerRadius),
                )
                .padding(size.contentPadding),
        horizontalArrangement =
            Arrangement.spacedBy(
                2.dp,
            ),
        verticalAlignment =
            Alignment.CenterVertically,
    ) {
        // The icon stays at 16dp whatever the Badge.Size, so only the text and padding scale.
        painter?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = colorResource(style.iconColor),
            )
        }
        // Null, empty or whitespace-only text is skipped. With no painter either, the badge is
        // just an empty padded pill.
        if (!text.isNullOrBlank()) {
            Text(
                text = text,
                color = colorResource(style.textColor),
                fontSize = size.fontSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
