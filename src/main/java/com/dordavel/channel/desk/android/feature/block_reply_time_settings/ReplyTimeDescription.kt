/*
 * Picks the hint shown beside a selected reply-time row: instant gets its own text, and minutes,
 * hours and days share one delay text, drawn in the secondary colour and ellipsized when too long.
 */
package com.dordavel.channel.desk.android.feature.block_reply_time_settings

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import io.channel.desk.android.domain.enumerate.DormeLorTimeType
import app.ui.text.Strings
import app.ui.text.localizedString as stringResource
import app.ui.theme.BezierTheme as DeskTheme

@Composable
internal fun ReplyTimeDescription(type: DormeLorTimeType) {
    Text(
        text = when (type) {
            DormeLorTimeType.Instant -> stringResource(Strings.dormeLorTime.instantHint.text)
            else -> stringResource(Strings.dormeLorTime.delayHint.text)
        },
        color = DeskTheme.colors.textSecondary,
        fontSize = 16.sp,
        overflow = TextOverflow.Ellipsis,
    )
}
