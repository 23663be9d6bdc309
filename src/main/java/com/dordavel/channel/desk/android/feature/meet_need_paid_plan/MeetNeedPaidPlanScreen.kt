/*
 * Builds a full-height page: a close-only header, a scrolling middle with title, subtitle and a
 * language-specific illustration, then an info row and a button that stay below the scroll area.
 * The scrolling column takes the leftover height through weight, so the row and button keep their
 * place while the middle scrolls. The language is read once and picks the drawable. The button
 * names a ChannelIO page and opens chat through the activity taken from LocalComponentActivity.
 * onBack runs only from the header's close action.
 */
package com.dordavel.channel.desk.android.feature.meet_need_paid_plan

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.Button2 as BezierButton
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import com.dordavel.channel.plugin.android.ChannelIO
import app.util2.LocalComponentActivity
import app.util2.FormatUtils2 as LocaleManager
import app.button.GlobalNavigation as Header
import app.button.GlobalNavigationProperties as HeaderAction
import app.button.BackType as HeaderIcon
import app.icons.InfoFilled
import java.util.Locale
import app.res.Drawables
import app.ui.text.Strings
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MeetNeedPaidPlanScreen(modifier: Modifier = Modifier, onBack: () -> Unit) {
  val activity = LocalComponentActivity.current
  // Read once, with no keys, and kept for as long as this composable stays in the composition, so
  // a later language change does not swap the illustration until the screen is composed again.
  val language = remember {
    LocaleManager.getDeviceLanguage()
  }

  Column(
    modifier = modifier.fillMaxSize()
  ) {
    // Passing a null title leaves only the close icon, whose click is forwarded to onBack.
    Header(
      properties = HeaderAction(HeaderIcon.Close),
      onBackClick = { onBack() },
      title = null
    )

    val scrollState = rememberScrollState()
    // Overscroll effect is disabled for the scrolling content
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
      // weight(1f) gives this column whatever height the header, info row and button leave free,
      // and verticalScroll lets content taller than that scroll inside it.
      Column(
        modifier = modifier
          .weight(1f)
          .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Spacer(modifier = Modifier.height(24.dp))

        Text(
          modifier = Modifier
            .padding(horizontal = 24.dp)
            .align(Alignment.Start),
          text = Strings.desk.meetNeedPaidPlan.title.translate(),
          color = BezierTheme.colors.textPrimary,
          fontSize = 22.sp,
          fontWeight = FontWeight.Bold,
          textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
          modifier = Modifier
            .padding(horizontal = 24.dp)
            .align(Alignment.Start),
          text = Strings.desk.meetNeedPaidPlan.subtitle.translate(),
          color = BezierTheme.colors.textSecondary,
          fontSize = 15.sp,
          textAlign = TextAlign.Start
        )

        Spacer(modifier = Modifier.size(20.dp))

        // maxWidth here is the width left after the 24dp side padding, so a 240dp-wide column
        // yields 192dp, which is under 200dp and draws no image.
        BoxWithConstraints(
          modifier = Modifier
            .padding(horizontal = 24.dp)
            .fillMaxWidth()
            .weight(1f),
          contentAlignment = Alignment.Center
        ) {
          // The image is only shown when there is enough horizontal room
          if (maxWidth >= 200.dp) {
            // sizeIn caps the illustration at 500dp wide, so on wide screens it stops growing and
            // sits centred in the box.
            Image(
              modifier = Modifier.sizeIn(maxWidth = 500.dp),
              painter = painterResource(
                id = when (language) {
                  // Only the Korean and Japanese language codes get their own drawables; any other
                  // value from LocaleManager uses the default one.
                  Locale.KOREAN.language -> Drawables.meetNeedPaidPlanKorean
                  Locale.JAPANESE.language -> Drawables.meetNeedPaidPlanJapanese
                  else -> Drawables.meetNeedPaidPlanDefault
                }
              ),
              contentDescription = null
            )
          }
        }

        Spacer(modifier = Modifier.size(20.dp))
      }
    }

    // This row sits outside the scrolling column, so it stays on screen. Its two paddings add up
    // to a 28dp inset on each side, and Arrangement.End pushes the icon and text to the right
    // edge.
    Row(
      modifier = Modifier
        .padding(start = 20.dp, end = 20.dp)
        .fillMaxWidth()
        .padding(horizontal = 8.dp),
      horizontalArrangement = Arrangement.End
    ) {
      Icon(
        painter = rememberVectorPainter(BezierIcons.InfoFilled.imageVector),
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = BezierTheme.colors.iconSecondary
      )
      Spacer(modifier = Modifier.size(6.dp))
      Text(
        text = Strings.desk.meetNeedPaidPlan.body.translate(),
        color = BezierTheme.colors.textSecondary,
        fontSize = 15.sp,
        fontWeight = FontWeight.Bold
      )
    }

    Spacer(modifier = Modifier.size(20.dp))

    // setPage is called before openChat, so the page name is already set when the chat is opened.
    // Because padding comes after fillMaxWidth, the 20dp side and bottom insets are taken from
    // inside the full width.
    BezierButton(
      size = ButtonSize.XL,
      type = ButtonType2.Primary,
      color = ButtonColor2.Blue,
      onClick = {
        ChannelIO.setPage("MeetSupportBotKo")
        ChannelIO.openChat(activity, null, null)
      },
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
      text = Strings.desk.meetNeedPaidPlan.button.translate()
    )
  }
}
