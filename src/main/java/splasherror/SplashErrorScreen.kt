/*
 * The page SplashErrorActivity shows when the launch failed: the error's title and description
 * (the server error's own texts stand in for a missing one), a button that retries the launch and
 * one that opens the service status page. Both actions come from the activity.
 */
package splasherror

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.plugin.android.R

@Composable
fun SplashErrorScreen(
    retry: () -> Unit,
    status: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
) {
    Column(
        modifier = modifier.padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title ?: stringResource(R.string.ch_error_server_title),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = description ?: stringResource(R.string.ch_error_server_description),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
        Button(onClick = retry, modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(R.string.ch_error_server_retry))
        }
        TextButton(onClick = status) {
            Text(text = stringResource(R.string.ch_error_server_status))
        }
    }
}
