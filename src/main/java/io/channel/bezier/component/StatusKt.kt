/*
 * Draws a round status badge and picks which badge a set of presence flags should show. Status
 * fills a circle sized by buttonDimensions and insets its content by borderWidth. Inside that
 * circle it draws a tinted icon for a Glyph or a smaller filled circle for a Picture. statusFor
 * returns one of the predefined StatusType values, or null.
 */
package io.channel.bezier.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import app.bezier.component.ButtonDimensions
import app.resources.ResourceIds
import io.channel.bezier.component.StatusType.Glyph
import io.channel.bezier.component.StatusType.Picture

@Composable
fun Status(
  type: StatusType,
  modifier: Modifier = Modifier,
  buttonDimensions: ButtonDimensions = ButtonDimensions.M,
) {
  // Background is applied before padding, so it covers the full size and the inset content leaves
  // a rim of it visible around the edge.
  Box(
    modifier = modifier.size(buttonDimensions.size)
      .background(colorResource(ResourceIds.statusBackground), shape = CircleShape)
      .padding(buttonDimensions.borderWidth),
    contentAlignment = Alignment.Center,
  ) {
    when (type) {
      is Glyph -> Icon(
        painter = painterResource(type.iconRes),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        tint = colorResource(type.tint),
      )
      is Picture -> Box(
        modifier = Modifier.fillMaxSize()
          .align(Alignment.Center)
          .background(colorResource(type.colorRes), shape = CircleShape),
      )
    }
  }
}

/**
 * Do-not-disturb is checked first, but only with a known isOnline. So statusFor(null, true) gives
 * null, statusFor(true, true) gives DoNotDisturbOnline, and statusFor(false, false, true) gives
 * Offline.
 */
fun statusFor(
  isOnline: Boolean?,
  doNotDisturb: Boolean,
  canOffline: Boolean = false,
) = when {
  doNotDisturb && isOnline == true -> StatusType.DoNotDisturbOnline
  doNotDisturb && isOnline == false -> StatusType.DoNotDisturbOffline
  isOnline == true -> StatusType.Online
  canOffline -> StatusType.Offline
  else -> null
}
