/*
 * A strip above a screen's content that tells the user the screen's socket room is not joined.
 * It shows only while the state is Disconnected; before the first event (null) and once Joined it
 * takes no space. Tapping the strip or its refresh label asks the caller to connect again.
 */
package connection

import account.socket.ConnectionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.Strings
import app.ui.text.localizedString
import app.ui.theme.BezierTheme

@Composable
fun ConnectionStatusBar(
    state: ConnectionEvent?,
    onClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    if (state != ConnectionEvent.Disconnected) return
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(BezierTheme.colors.orange)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = localizedString(Strings.reconnecting.notice.text),
            modifier = Modifier.weight(1f),
            color = Color.White,
            fontSize = 13.sp,
        )
        Text(
            text = localizedString(Strings.common.refresh),
            modifier = Modifier.clickable(onClick = onRetryClick),
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
