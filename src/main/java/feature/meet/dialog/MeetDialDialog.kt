/*
 * Shows a bottom-sheet phone keypad that builds up a string from pressed keys, plays each key's
 * DTMF tone and passes every key to the caller. One remembered string state is written only by the
 * dispatch lambda and read by the large text above the keypad. The keypad entries are built once,
 * and each entry's click action calls that lambda. DialLayout then places the keys together with
 * the text, and closing the sheet goes to onDismiss.
 */
package feature.meet.dialog

import android.media.AudioManager
import android.media.ToneGenerator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.baseBottomSheetDialog
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import com.holix.android.bottomsheetdialog.compose.BottomSheetBehaviorProperties
import com.dordavel.channel.desk.android.feature.dial.Dial
import com.dordavel.channel.desk.android.feature.dial.DialLayout
import com.dordavel.channel.desk.android.feature.dial.DialButton
import app.icons.Asterisk
import app.icons.HashtagLarge

@Composable
fun MeetDialSheet(
  onDialClick: (String) -> Unit,
  onDismiss: () -> Unit
) {
  // The state object itself is kept so the lambda can write through dialState.value, while dial
  // reads the same value through the delegate.
  val dialState = remember { mutableStateOf("") }
  val dial by dialState
  // One generator on the DTMF stream is kept for the life of the sheet, with volume 100 on its
  // 0–100 scale.
  val tone = remember { ToneGenerator(AudioManager.STREAM_DTMF, 100) }
  DisposableEffect(tone) {
    onDispose { tone.release() }
  }

  // Reading dial invokes the delegate at press time, so the current value is used: pressing "3"
  // after "12" stores "123".
  val dispatchDial: (String) -> Unit = remember(tone, onDialClick) {
    { digit: String ->
      dialState.value = dial + digit
      // Maps the pressed key to its DTMF tone
      val toneType = when (digit) {
        "0" -> ToneGenerator.TONE_DTMF_0
        "1" -> ToneGenerator.TONE_DTMF_1
        "2" -> ToneGenerator.TONE_DTMF_2
        "3" -> ToneGenerator.TONE_DTMF_3
        "4" -> ToneGenerator.TONE_DTMF_4
        "5" -> ToneGenerator.TONE_DTMF_5
        "6" -> ToneGenerator.TONE_DTMF_6
        "7" -> ToneGenerator.TONE_DTMF_7
        "8" -> ToneGenerator.TONE_DTMF_8
        "9" -> ToneGenerator.TONE_DTMF_9
        "*" -> ToneGenerator.TONE_DTMF_S
        "#" -> ToneGenerator.TONE_DTMF_P
        else -> null
      }
      // Any key outside the table plays no tone but is still appended and forwarded. Stopping
      // first cuts off a tone that is still sounding, so fast presses never overlap, and each new
      // tone lasts 100 ms.
      toneType?.let {
        tone.stopTone()
        tone.startTone(it, 100)
      }
      // The caller gets only the single key pressed, not the accumulated string.
      onDialClick(digit)
    }
  }

  // The entries run row by row: 1–3, 4–6, 7–9, then *, 0, #. The second text of each entry is its
  // letter label. The * and # keys are icons drawn on the theme's primary colour.
  val numberList = remember(dispatchDial) {
    listOf(
      Dial.Text("1", "", onClickAction = { dispatchDial("1") }),
      Dial.Text("2", "A B C", onClickAction = { dispatchDial("2") }),
      Dial.Text("3", "D E F", onClickAction = { dispatchDial("3") }),
      Dial.Text("4", "G H I", onClickAction = { dispatchDial("4") }),
      Dial.Text("5", "J K L", onClickAction = { dispatchDial("5") }),
      Dial.Text("6", "M N O", onClickAction = { dispatchDial("6") }),
      Dial.Text("7", "P Q R S", onClickAction = { dispatchDial("7") }),
      Dial.Text("8", "T U V", onClickAction = { dispatchDial("8") }),
      Dial.Text("9", "W X Y Z", onClickAction = { dispatchDial("9") }),
      Dial.Icon(
        imageVector = BezierIcons.Asterisk.imageVector,
        onClickAction = { dispatchDial("*") },
        backgroundColor = { BezierTheme.colors.primary }
      ),
      Dial.Text("0", "+", onClickAction = { dispatchDial("0") }),
      Dial.Icon(
        imageVector = BezierIcons.HashtagLarge.imageVector,
        onClickAction = { dispatchDial("#") },
        backgroundColor = { BezierTheme.colors.primary }
      ),
    )
  }

  val dismissSheet: () -> Unit = remember(onDismiss) { { onDismiss() } }

  // The sheet opens half-expanded, and a ratio of .9 makes that first state cover 90% of the
  // screen height.
  baseBottomSheetDialog(
    onDismissRequest = dismissSheet,
    bsBehavior = BottomSheetBehaviorProperties(
      state = BottomSheetBehaviorProperties.State.HalfExpanded,
      halfExpandedRatio = .9f,
    )
  ) {
    Box(modifier = Modifier.fillMaxWidth()) {
      DialLayout(
        dials = {
          numberList.forEach {
            DialButton(dial = it)
          }
        },
        Int.MAX_VALUE,
        header = {
          Column(
            modifier = Modifier
              .fillMaxWidth()
              .padding(horizontal = 16.dp)
              .clipToBounds(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
          ) {
            // The fixed 50 dp above and 60 dp below reserve space around the number, so the keypad
            // keeps its position even when the text is empty.
            Spacer(modifier = Modifier.height(50.dp))
            // Unbounded, end-aligned wrapping lets a long number measure wider than the column.
            // The overflow falls on the start side and is clipped by clipToBounds, so the most
            // recent digits stay visible on one line.
            Text(
              text = dial,
              modifier = Modifier
                .wrapContentWidth(Alignment.End, unbounded = true)
                .align(Alignment.CenterHorizontally),
              fontSize = 30.sp,
              fontWeight = FontWeight.Bold,
              textAlign = TextAlign.End,
              overflow = TextOverflow.Clip,
              maxLines = 1,
            )
            Spacer(modifier = Modifier.height(60.dp))
          }
        },
        modifier = Modifier
          .padding(bottom = 36.dp)
          .widthIn(max = 360.dp)
          .fillMaxWidth()
          .align(Alignment.TopCenter)
      )
    }
  }
}
