/*
 * The empty state of a search that found nothing: the empty-state image over the translated
 * no-result message, centred in the space the caller gives it.
 */
package searchresults

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.Drawables
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

@Composable
fun NoSearchedResultsScreen(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(Drawables.emptyStateImage),
            contentDescription = null,
            modifier = Modifier.size(120.dp),
        )

        Spacer(Modifier.height(20.dp))

        Text(
            text = translate(Defaults.noResult.message),
            color = BezierTheme.colorsV3.emptyStateText,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}
