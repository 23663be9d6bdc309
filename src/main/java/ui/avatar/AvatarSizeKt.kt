/*
 * Internal avatar layout dimensions: four spacing values, two stroke widths and one fixed avatar
 * size.
 */
package ui.avatar

import androidx.compose.ui.unit.dp
import io.channel.bezier.component.Avatar

internal val smallSpacing = 4.dp

internal val largeSpacing = 12.dp

internal val mediumSpacing = 9.dp

internal val compactSpacing = 5.dp

internal val avatarSize = Avatar.AvatarSize.Size42

internal val thinStroke = 1.dp

internal val strokeWidth = 3.dp
