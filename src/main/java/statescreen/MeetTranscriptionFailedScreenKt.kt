/*
 * Renders the failed state of a meet transcription: a ChatError icon and the translated
 * transcription-failed message, stacked in the centre of the available space. It has no parameters
 * or callbacks, so nothing on it reacts to input, and callers decide when to show it.
 */
package statescreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.icons.ChatError

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun MeetTranscriptionFailedScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 18.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon stays at 80dp in the secondary tint, the same as on the other state screens, so
        // only the glyph signals failure.
        Icon(
            BezierIcons.ChatError.imageVector,
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            tint = BezierTheme.colors.iconSecondary
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The string comes from the error branch of Defaults, unlike the state branch used by the
        // in-progress and coming-soon screens.
        Text(
            text = translate(Defaults.meetTranscription.error.transcription.failed.text),
            color = BezierTheme.colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
