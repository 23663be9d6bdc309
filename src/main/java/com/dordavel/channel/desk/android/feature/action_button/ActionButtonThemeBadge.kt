/*
 * Draws a small badge that shows text on a tinted background chosen from a ButtonColor. The badge
 * pads a Box filled with the color from toBackgroundColor, then draws the text in the matching
 * color from toTextColor. This gives every ButtonColor a background and text pair from the
 * BezierTheme V3 palette. Both mappers are marked @Composable and read their colors from
 * BezierTheme.getColorsV3().
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.BezierTheme
import io.channel.desk.android.domain.enumerate.ButtonColor
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
internal fun ActionButtonThemeBadge(
    text: String,
    buttonColor: ButtonColor,
) {
    // Background comes before padding in the modifier chain, so the color fills the 8.dp
    // horizontal and 2.dp vertical padding around the text. Reversing the order would leave that
    // padding uncolored.
    Box(
        modifier = Modifier
            .background(
                color = buttonColor.toBackgroundColor(),
                shape = RoundedCornerShape(6.dp)
            )
            .padding(
                horizontal = 8.dp,
                vertical = 2.dp,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The text color is paired with the same ButtonColor as the background; for example, Green
        // draws greenText on greenBackground.
        Text(
            text = text,
            color = buttonColor.toTextColor(),
            fontSize = 16.sp,
        )
    }
}

@Composable
private fun ButtonColor.toBackgroundColor(): Color {
    // The when has no else branch, so it must cover every ButtonColor. A new constant stops this
    // from compiling until it is mapped here and in toTextColor.
    return when (this) {
        ButtonColor.Red -> BezierTheme.getColorsV3().redBackground()
        ButtonColor.Pink -> BezierTheme.getColorsV3().pinkBackground()
        ButtonColor.Purple -> BezierTheme.getColorsV3().purpleBackground()
        ButtonColor.Cobalt -> BezierTheme.getColorsV3().cobaltBackground()
        ButtonColor.Green -> BezierTheme.getColorsV3().greenBackground()
        ButtonColor.Orange -> BezierTheme.getColorsV3().orangeBackground()
        ButtonColor.Black -> BezierTheme.getColorsV3().blackBackground()
        // Unknown falls back to the neutral background, which matches the neutralText chosen for
        // it in toTextColor.
        ButtonColor.Unknown -> BezierTheme.getColorsV3().neutralBackground
    }
}

@Composable
private fun ButtonColor.toTextColor(): Color {
    // Each case mirrors the one in toBackgroundColor, so a badge's text and background always come
    // from the same color family.
    return when (this) {
        ButtonColor.Red -> BezierTheme.getColorsV3().redText()
        ButtonColor.Pink -> BezierTheme.getColorsV3().pinkText()
        ButtonColor.Purple -> BezierTheme.getColorsV3().purpleText()
        ButtonColor.Cobalt -> BezierTheme.getColorsV3().cobaltText()
        ButtonColor.Green -> BezierTheme.getColorsV3().greenText()
        ButtonColor.Orange -> BezierTheme.getColorsV3().orangeText()
        ButtonColor.Black -> BezierTheme.getColorsV3().blackText()
        ButtonColor.Unknown -> BezierTheme.getColorsV3().neutralText()
    }
}
