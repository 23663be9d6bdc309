/*
 * Draws a placeholder layout for the main screen: seven line rows stacked above a four-tab bottom
 * navigation bar, all filled with BezierTheme's skeleton color. MainSkeleton places the line rows
 * in a weighted column, so the rows take whatever height is left and the navigation skeleton stays
 * at the bottom.
 */
package com.dordavel.channel.desk.android.feature.main2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.BezierTheme

@Composable
private fun LineSkeleton(
  modifier: Modifier = Modifier
) {
  // The caller's modifier comes before the padding, so a width fraction passed in, such as 0.8f,
  // sizes the whole padded row.
  Row(
    modifier =
      modifier
        .padding(vertical = 10.dp)
        .padding(start = 16.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Clipping before the background keeps the fill inside the circle.
    Box(
      Modifier
        .clip(shape = CircleShape)
        .background(BezierTheme.colorsV3.skeletonColor)
        .size(20.dp)
    )

    Spacer(Modifier.width(12.dp))

    // fillMaxWidth here takes only the width left after the circle and spacer.
    Box(
      Modifier
        .background(BezierTheme.colorsV3.skeletonColor)
        .fillMaxWidth()
        .height(6.dp)
    )
  }
}

@Composable
fun MainBottomNavigationSkeleton(
  modifier: Modifier = Modifier
) {
  Row(
    modifier = modifier.padding(top = 7.dp, bottom = 3.dp),
  ) {
    repeat(4) {
      // With weight(1f) on each of the four tabs, every tab gets a quarter of the row's width.
      MainBottomNavigationTabSkeleton(Modifier.weight(1f))
    }
  }
}

@Composable
private fun MainBottomNavigationTabSkeleton(
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier.padding(top = 5.dp, bottom = 6.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Box(
      Modifier
        .clip(shape = CircleShape)
        .background(BezierTheme.colorsV3.skeletonColor)
        .size(18.dp)
    )

    Spacer(Modifier.height(7.dp))

    // CircleShape on a 26 by 4 box gives a pill with rounded ends.
    Box(
      Modifier
        .clip(shape = CircleShape)
        .background(BezierTheme.colorsV3.skeletonColor)
        .size(
          width = 26.dp,
          height = 4.dp
        )
    )
  }
}

@Composable
fun MainSkeleton(
  modifier: Modifier = Modifier
) {
  Column(
    modifier = modifier,
  ) {
    // weight(1f) fills the height the navigation skeleton does not use, which needs a bounded
    // height from the caller.
    Column(
      Modifier
        .fillMaxWidth()
        .weight(1f)
    ) {
      // Even indices 0, 2, 4 and 6 give four rows at 0.8f, and indices 1, 3 and 5 give three rows
      // at 0.6f.
      repeat(7) { i ->
        LineSkeleton(Modifier.fillMaxWidth(if (i % 2 == 0) 0.8f else 0.6f))
      }
    }

    MainBottomNavigationSkeleton(Modifier.fillMaxWidth())
  }
}
