/*
 * Holds composable lambdas for the threads screen as object properties, so each lambda is one
 * instance shared by every composition. globalNavigationContent draws a translated title in the
 * navigation bar. threadsContent draws the empty state: an icon above a translated message, laid
 * out in a padded, scrollable column.
 */
package com.dordavel.channel.desk.android.presentation.feature.threads

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.R
import app.compose.text.SingleLineTextScope
import app.ui.theme.BezierTheme as AppTheme
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object ThreadsScreenSingletons {
  // Title text inside the global navigation bar
  val globalNavigationContent: @Composable SingleLineTextScope.() -> Unit = {
    Text(translate(Defaults.threads().title()))
  }

  /**
   * The column is padded by 20 dp and scrolls vertically, so the icon and message stay reachable
   * on short screens. Its children are spaced 24 dp apart.
   */
  val threadsContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // contentDescription is null, so accessibility services treat the icon as decorative and
      // read only the message text.
      Image(
          painter = painterResource(R.drawable.chat_24),
          contentDescription = null,
          modifier = Modifier.size(120.dp)
      )

      // The color comes from AppTheme rather than a fixed value, so it follows the active theme.
      Text(
          text = translate(Defaults.threadList().empty().message()),
          color = AppTheme.colors.textColor,
          fontSize = 16.sp,
          fontWeight = FontWeight.Bold
      )
    }
  }
}
