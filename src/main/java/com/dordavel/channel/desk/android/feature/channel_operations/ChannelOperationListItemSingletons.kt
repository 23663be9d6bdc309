/*
 * Provides two fixed composable lambdas that draw 24 dp icons for a channel operation list item: a
 * filled flag in the primary icon color and a small right chevron in the secondary color.
 */
package com.dordavel.channel.desk.android.feature.channel_operations

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.icons.ChevronSmallRight
import app.icons.FlagFilled

/**
 * As object properties, these lambdas are shared by every list item rather than rebuilt for each
 * one.
 */
internal object ChannelOperationListItemSingletons {

  /**
   * A null content description leaves the icon unannounced by accessibility services.
   */
  val titleContent: @Composable () -> Unit = {
    Icon(
      imageVector = BezierIcons.FlagFilled.imageVector,
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = BezierTheme.colors.iconPrimary,
    )
  }

  val labelContent: @Composable () -> Unit = {
    Icon(
      imageVector = BezierIcons.ChevronSmallRight.imageVector,
      contentDescription = null,
      modifier = Modifier.size(24.dp),
      tint = BezierTheme.colors.iconSecondary,
    )
  }
}
