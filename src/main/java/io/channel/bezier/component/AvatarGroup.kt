/*
 * Draws up to maxCount avatars in an overlapping row, optionally followed by a count of the
 * avatars left out. The inner row's negative spacing pulls each avatar over the previous one. The
 * outer row aligns that stack and the count text on a shared vertical center. Only the first
 * maxCount painters are rendered, and the rest are reflected only in the count.
 */
package io.channel.bezier.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme

/**
 * AvatarGroup를 표현하는 Composable Component 입니다.
 *
 * [painters] 그룹에 속한 Avatar 그룹의 Painter
 * [modifier] AvatarGroup에 적용할 Modifier
 * [size] Avatar Size
 * [maxCount] AvatarGroup에서 표현할 최대 수
 * [overlap] Avatar 사이의 겹치는 Spacing
 * [showCount] Avatar에 항목 수 표시
 * [showBorder] Avatar들의 테두리를 표시에대한 여부
 */
@Composable
fun AvatarGroup(
    painters: List<Painter>,
    modifier: Modifier = Modifier,
    size: Avatar.AvatarSize = Avatar.AvatarSize.Size24,
    maxCount: Int = 3,
    overlap: Dp = (-4).dp,
    showCount: Boolean = true,
    showBorder: Boolean = true,
) {
    // Used in place of the border width when showBorder is false, so the spacing equals overlap
    // alone. With borders on and a 2.dp border width, the default -4.dp overlap becomes -6.dp.
    val removeMargin = 0.dp

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Avatar를 겹쳐서 보여주기
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(
                overlap -
                        if (showBorder) size.borderWidth else removeMargin),
        ) {
            // take returns the whole list when it holds fewer than maxCount painters, and nothing
            // when maxCount is zero.
            painters.take(maxCount).forEach { painter ->
                Avatar(
                    painter = painter,
                    size = size,
                    isAnimate = showBorder
                )
            }
        }

        // Avatar 항목 수 표시
        if (showCount && painters.size > maxCount) {
            // Example: 8 painters with maxCount 3 leave 5, shown as "+5".
            val remaining = painters.size - maxCount
            Spacer(
                modifier = Modifier.width(4.dp)
            )
            // Counts above 99 are capped, so 150 remaining shows as "+99+".
            Text(
                text = "+${if (remaining > 99) "99+" else remaining.toString()}",
                color = BezierTheme.colors.countText,
                fontSize = 16.sp
            )
        }
    }
}
