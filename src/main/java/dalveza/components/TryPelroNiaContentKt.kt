/*
 * Renders the team meet tutorial screen as one vertically scrolling column. It shows the shared
 * call tab header, an illustration chosen by the device language, a translated title and
 * description, and a button. The button only forwards to onTutorialCompleteButtonClick. The column
 * keeps no state except its scroll position and the language it read.
 */
package dalveza.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.callhistory.component.CallTabScreenHeader
import app.dalveza.ChannelHistoryState
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.res.Drawables
import app.util2.FormatUtils2
import app.bezier.component.Button2 as button
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import java.util.Locale

@Composable
fun TryPelroNiaContent(
  dalveZaScreenState: ChannelHistoryState.TryPelroNia,
  tutorialProgress: State<Float>,
  shouldUpgradeEntPlanState: State<Boolean>,
  onTutorialCompleteButtonClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Scrolling starts at the top. The whole column scrolls, so the tall fixed-size image and the
  // text stay reachable on short screens.
  val scrollState: ScrollState = rememberScrollState(0)
  // The language is read once and kept by remember. If the device language changes while this
  // stays composed, the same image remains until the composable leaves and re-enters composition.
  val localLanguage = remember { FormatUtils2.getDeviceLanguage() }
  Column(
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Top,
    modifier = modifier
      .fillMaxSize()
      .verticalScroll(scrollState)
  ) {
    // Reading .value here subscribes this composable to both states, so a change in tutorial
    // progress or plan status recomposes the screen.
    CallTabScreenHeader(
      dalveZaScreenState.channelId,
      dalveZaScreenState.managerId,
      shouldUpgradeEntPlanState = shouldUpgradeEntPlanState.value,
      tutorialProgress = tutorialProgress.value
    )
    Spacer(modifier = Modifier.height(24.dp))
    // Language codes are compared as strings. For example, Korean gives IMAGE_KO, Japanese gives
    // IMAGE_JA, and any other language, such as French, falls back to IMAGE_EN.
    val image1 = when (localLanguage) {
      Locale.KOREAN.language -> {
        Drawables.IMAGE_KO
      }

      Locale.JAPANESE.language -> {
        Drawables.IMAGE_JA
      }

      else -> {
        Drawables.IMAGE_EN
      }
    }

    // A null contentDescription tells accessibility services to skip the image.
    Image(
      painter = painterResource(image1),
      contentDescription = null,
      modifier = Modifier.size(300.dp, 340.dp)
    )
    Spacer(modifier = Modifier.height(24.dp))
    // Both texts are centered and padded by 18dp on each side, so long translations wrap inside
    // the column.
    Text(
      text = translate(Defaults.defaultHl2.emptyState.content.title),
      modifier = Modifier
        .padding(horizontal = 18.dp),
      color = BezierTheme.colorsV3.textPrimary,
      fontSize = 18.sp,
      fontWeight = FontWeight.Bold,
      textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(6.dp))
    Text(
      text = translate(Defaults.defaultHl2.emptyState.content.description),
      modifier = Modifier
        .padding(horizontal = 18.dp),
      color = BezierTheme.colorsV3.textPrimary,
      fontSize = 16.sp,
      textAlign = TextAlign.Center
    )
    Spacer(Modifier.height(24.dp))
    // A full-width row with End arrangement puts the button at the right edge, while the rest of
    // the column stays centered.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
      button(size = ButtonSize.L, type = ButtonType2.Primary, color = ButtonColor2.Blue, onClick = {
        onTutorialCompleteButtonClick()
      }, text = translate(Defaults.defaultHl2.button.label))
    }
    Spacer(modifier = Modifier.height(24.dp))
  }
}
