/*
 * Draws the top area of an album detail screen. A 56dp bar holds a cancel icon that calls
 * onBackPress and an add button that calls onAddClick; the button shows selectedCount before its
 * label when the count is above zero. A second row below the bar places a 60dp selection box at
 * the trailing edge, and tapping the box calls onItemClick. The composable keeps no state of its
 * own, so every value comes from the caller and each tap only invokes the matching callback.
 */
package com.dordavel.channel.desk.android.presentation.feature.album_detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.icons.Cancel
import app.ui.text.TranslationKeys as UiTexts
import app.ui.text.translate

/**
 * When selectedIndex is below zero, an empty bordered frame is drawn. When it is zero or above,
 * the value is printed exactly as given, so the caller decides what number each item shows.
 */
@Composable
fun AlbumItemsDetailNavigation(
    selectedIndex: Int,
    selectedCount: Int,
    onItemClick: () -> Unit,
    onAddClick: () -> Unit,
    onBackPress: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = BezierTheme.colors
    Column(modifier = modifier) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(colors.primaryBackground),
        ) {
            // The click area wraps both the icon and the spacer after it, so taps in the 28dp gap
            // also trigger onBackPress.
            Row(modifier = Modifier
                .clickable { onBackPress() }) {
                Icon(
                    imageVector = BezierIcons.Cancel.imageVector,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(8.dp)
                        .size(24.dp),
                    tint = colors.iconTint
                )
                Spacer(modifier = Modifier.size(28.dp))
            }

            // This weighted spacer takes all remaining width, which pushes the add button to the
            // trailing end of the bar.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .clickable { onAddClick() }
                    .padding(horizontal = 8.dp, vertical = 10.dp)
            ) {
                // With no selection, the count and its 4dp gap are left out. For example, 3
                // renders the number, a gap and then the translated label, while 0 renders only
                // the label.
                if (selectedCount > 0) {
                    Text(
                        text = "$selectedCount",
                        color = colors.textAccent,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                }
                Text(
                    text = translate(UiTexts.add.key),
                    color = colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        Row {
            // Takes all free width so the selection box sits at the trailing edge of the second
            // row.
            Spacer(modifier = Modifier.weight(1f))
            // Shows the selection order of the current item, or an empty frame when it is not selected
            if (selectedIndex >= 0) {
                // Padding is applied after clickable, so the whole 60dp square responds to taps
                // while the filled area is only the inner 40dp. Setting indication to null
                // suppresses the visual press effect.
                Box(modifier = Modifier
                    .size(60.dp)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = onItemClick
                    )
                    .padding(10.dp)
                    .background(colors.selectedBackground, RectangleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "$selectedIndex",
                        color = colors.textPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            } else {
                // This uses the same 60dp tap target and 40dp inner square as the selected case.
                // It is filled with the divider color and outlined by a 2dp border instead of
                // showing a number.
                Box(modifier = Modifier
                    .size(60.dp)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = onItemClick
                    )
                    .padding(10.dp)
                    .background(colors.dividerColor, RectangleShape)
                    .border(2.dp, colors.borderColor, RectangleShape))
            }
        }
    }
}
