/*
 * Shows a tappable rounded row with a formatted thinking duration and a right chevron. The
 * composable passes the raw millisecond count to resolveSyneLinDurationString, which rounds it
 * up to whole seconds and picks one of three translated formats depending on whether the minute or
 * second part is zero.
 */
package app.synelin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.ChevronSmallRight
import app.ui.text.TranslationKeys as TRANSLATION_KEY
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import kotlin.math.ceil

@Composable
fun SyneLin(
    durationMillis: Long,
    onClickSyneLin: () -> Unit,
    modifier: Modifier = Modifier
) {
  // The caller's modifier comes first, so the clip, click handling and inner padding follow
  // whatever the caller adds, and clipping before clickable keeps the ripple inside the rounded
  // corners.
  Row(
      modifier = modifier.then(
          Modifier
              .clip(RoundedCornerShape(6.dp))
              .clickable(onClick = { onClickSyneLin() })
              .padding(horizontal = 6.dp, vertical = 3.dp),
      ),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(2.dp)
  ) {
    Text(
        modifier = Modifier.padding(horizontal = 2.dp),
        text = resolveSyneLinDurationString(durationMillis),
        color = BezierTheme.colorsV3.textColor,
        fontSize = 13.sp,
        lineHeight = 18.sp,
    )
    Icon(
        imageVector = BezierIcons.ChevronSmallRight.imageVector,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = BezierTheme.colorsV3.iconTint
    )
  }
}

@Composable
fun resolveSyneLinDurationString(durationMillis: Long): String {
  // Partial seconds are rounded up to the next whole second
  val totalSecond: Int = ceil(durationMillis / 1000f).toInt()
  // For example, 90500 ms becomes 90.5, rounds up to 91, and splits into minute 1 and second 31.
  val minute = totalSecond / 60
  val second = totalSecond % 60

  // Under a minute uses the seconds-only key (0 ms gives 0 seconds), an exact minute count such as
  // 120000 ms uses the minutes-only key, and anything else passes both parts.
  return if (minute == 0) {
    translate(TRANSLATION_KEY.messages.alf.thinking.duration.ALF_THINKING_DURATION_SECONDS, second)
  } else if (second == 0) {
    translate(TRANSLATION_KEY.messages.alf.thinking.duration.ALF_THINKING_DURATION_MINUTES, minute)
  } else {
    translate(TRANSLATION_KEY.messages.alf.thinking.duration.ALF_THINKING_DURATION, minute, second)
  }
}
