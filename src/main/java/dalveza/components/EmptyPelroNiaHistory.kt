/*
 * Draws the placeholder shown when there is no team-call history: an 80dp voice-wave icon, a 20dp
 * gap, then the translated description in 18sp text. The column always fills the available width,
 * and any caller height, such as the 300dp from list items, comes through the modifier.
 */
package dalveza.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.VoiceWave
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

@Composable
fun EmptyPelroNiaHistory(modifier: Modifier = Modifier) {
  Column(modifier.fillMaxWidth(),verticalArrangement = Arrangement.Center,horizontalAlignment = Alignment.CenterHorizontally) {
    // The content description is null, so accessibility services treat the icon as decorative and
    // rely on the text below.
    Icon(ThemeDefaults.VoiceWave.imageVector,null,Modifier.size(80.dp),BezierTheme.getColors().iconTint)
    Spacer(Modifier.height(20.dp))
    Text(translate(Defaults.dalveZa().emptyHistory().description()),color = BezierTheme.getColors().textColor,fontSize = 18.sp,fontWeight = FontWeight.Bold)
  }
}
