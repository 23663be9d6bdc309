/*
 * Draws one recipient chip as a row with an optional avatar and a single-line label. The chip
 * state picks the background and text colors through the two private helpers, and Loading also
 * adds an extra modifier. A tap and a long press both call the same onTap.
 */
package app.recipient.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.draw.clip
import io.channel.bezier.component.Avatar
import app.component.rememberAvatarPainter
import app.recipient2.RecipientChipData
import app.ui.theme.BezierTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize

@Composable
internal fun EmailChip(
    chipData: RecipientChipData,
    onTap: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and padding comes last, so the padded area lies inside the
    // clipped, clickable region. Clipping before combinedClickable keeps its touch feedback inside
    // the rounded shape.
    val chipModifier = modifier.height(30f.dp)
        .then(
            if (chipData.chipState == RecipientChipData.ChipState.Loading) {
                // Only Loading chains this extra modifier, while every other state chains the bare
                // Modifier, which leaves the chain unchanged.
                Modifier.alpha(0.4f)
            } else Modifier
        )
        .background(
            color = chipBackgroundColor(chipData.chipState),
            shape = RoundedCornerShape(8f.dp)
        )
        .clip(RoundedCornerShape(8f.dp))
        .combinedClickable(
            onClick = onTap,
            onLongClick = onTap
        )
        .padding(horizontal = 6f.dp, vertical = 3f.dp)

    Row(
        modifier = chipModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When avatarUrl is null no avatar is laid out, and the label starts right at the chip's
        // padding.
        if (chipData.avatarUrl != null) {
            Avatar(
                painter = rememberAvatarPainter(url = chipData.avatarUrl),
                modifier = Modifier.padding(horizontal = 2f.dp),
                size = Avatar.AvatarSize.Size20
            )
        }
        // 이름이 없거나 공백이면 이메일 주소를 표시
        Text(
            text = chipData.emailAddress.name?.takeUnless { it.isBlank() }
                ?: chipData.emailAddress.address,
            modifier = Modifier.padding(horizontal = 2f.dp),
            color = chipTextColor(chipData.chipState),
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Loading reuses the Normal colors, so it differs from Normal only through the modifier chained in
 * EmailChip. Because this when is an expression, any new ChipState value must be handled here or
 * the code won't compile.
 */
@Composable
private fun chipBackgroundColor(state: RecipientChipData.ChipState) =
    when (state) {
        RecipientChipData.ChipState.Normal,
        RecipientChipData.ChipState.Loading -> BezierTheme.getColorsV3().backgroundNormal

        RecipientChipData.ChipState.Error -> BezierTheme.getColorsV3().backgroundError
        RecipientChipData.ChipState.Highlighted -> BezierTheme.getColorsV3().backgroundHighlighted
    }

@Composable
private fun chipTextColor(state: RecipientChipData.ChipState) =
    when (state) {
        RecipientChipData.ChipState.Normal,
        RecipientChipData.ChipState.Loading -> BezierTheme.getColorsV3().textNormal

        RecipientChipData.ChipState.Error -> BezierTheme.getColorsV3().textError
        RecipientChipData.ChipState.Highlighted -> BezierTheme.getColorsV3().textHighlighted
    }
