/*
 * Draws a full-screen, vertically and horizontally centred state message: an 80dp icon tinted with
 * the theme's secondary icon colour, a 20dp gap, then the translated coming-soon text for meet
 * transcription in bold 18sp. It takes no parameters and keeps no state, so it renders the same
 * way every time it is called.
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

import app.icons.channelBtnFilledIcon

import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun ComingSoonMeetTranscriptionScreen() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 18.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so the icon is treated as decorative and only the text below
        // carries meaning for accessibility.
        Icon(
            BezierIcons.channelBtnFilledIcon.imageVector,
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            tint = BezierTheme.colors.iconSecondary
        )
        // The fixed 20dp gap keeps the icon and text visually grouped.
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = translate(Defaults.meetTranscription.state.comingSoon.text),
            color = BezierTheme.colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
