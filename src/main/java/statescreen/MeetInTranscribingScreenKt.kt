/*
 * Shows the in-progress state of a meet transcription as a centred full-screen placeholder: a Bot
 * icon at 80dp in the secondary icon tint, a 20dp spacer, and the translated in-progress message
 * in bold 18sp primary text. The layout matches the coming-soon and failed state screens and
 * differs only in its icon and string.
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

import app.icons.Bot

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun MeetInTranscribingScreen() {
    // The 18dp horizontal padding keeps long translated text off the screen edges while it stays
    // centred.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 18.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            BezierIcons.Bot.imageVector,
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            tint = BezierTheme.colors.iconSecondary
        )
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = translate(Defaults.meetTranscription.state.inProgress.text),
            color = BezierTheme.colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
