/*
 * Draws a small downward chevron icon in the theme's icon tint. It has no content description, so
 * Compose treats it as decorative.
 */
package com.dordavel.channel.desk.android.feature.create_chat_tag

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import app.icons.createChevronSmallDownIcon
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

internal val TitleTextContent: @Composable () -> Unit = {
  Icon(
    imageVector = BezierIcons.createChevronSmallDownIcon().imageVector,
    contentDescription = null,
    tint = BezierTheme.colors.iconTint,
  )
}
