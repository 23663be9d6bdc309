/*
 * Draws one recipient chip as a row with an optional avatar and a single-line label. The chip
 * state picks the background and text colors through the two private helpers, and Loading also
 * adds an extra modifier. A tap and a long press both call the same onTap.
 */
package app.recipient.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.t3_2
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a_2
import androidx.compose.ui.draw.clip
import io.channel.bezier.component.Avatar
import app.component.rememberAvatarPainter
import app.recipient2.RecipientChipData
import app.ui.theme.BezierTheme
import b01.t_2
import b5.i_2
import b5.x_2
import h3.e_2
import w1.h_2

@Composable
internal fun EmailChip(
    chipData: RecipientChipData,
    onTap: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and padding comes last, so the padded area lies inside the
    // clipped, clickable region. Clipping before combinedClickable keeps its touch feedback inside
    // the rounded shape.
    val chipModifier = t3_2.i(modifier, i_2.k(30f))
        .then(
            if (chipData.chipState == RecipientChipData.ChipState.Loading) {
                // Only Loading chains this extra modifier, while every other state chains the bare
                // Modifier, which leaves the chain unchanged.
                a_2.a(Modifier, 0.4f)
            } else Modifier
        )
        .background(
            color = chipBackgroundColor(chipData.chipState),
            shape = h_2.d(i_2.k(8f))
        )
        .clip(h_2.d(i_2.k(8f)))
        .combinedClickable(
            onClick = onTap,
            onLongClick = onTap
        )
        .padding(horizontal = i_2.k(6f), vertical = i_2.k(3f))

    Row(
        modifier = chipModifier,
        horizontalArrangement = androidx.compose.foundation.layout.i_2.a.i(),
        verticalAlignment = e_2.a.i()
    ) {
        // When avatarUrl is null no avatar is laid out, and the label starts right at the chip's
        // padding.
        if (chipData.avatarUrl != null) {
            Avatar(
                painter = rememberAvatarPainter(url = chipData.avatarUrl),
                modifier = Modifier.padding(horizontal = i_2.k(2f)),
                size = Avatar.AvatarSize.Size20
            )
        }
        // 이름이 없거나 공백이면 이메일 주소를 표시
        Text(
            text = chipData.emailAddress.name?.takeUnless { t_2.s0(it) }
                ?: chipData.emailAddress.address,
            modifier = Modifier.padding(horizontal = i_2.k(2f)),
            color = chipTextColor(chipData.chipState),
            fontSize = x_2.f(16),
            overflow = y4.v_2.a.b(),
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
