/*
 * The panel that opens over a team chat: its profile as the title and the chat's attachments, which
 * open the chat clip screen of the chat. The back button and the system back leave the panel
 * through the caller's two callbacks; the panel keeps nothing unsaved, so the dismiss check it
 * registers never asks for a confirmation.
 */
package chatinfo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.button.GlobalNavigation
import app.button.GlobalNavigationProperties
import app.chat.panel.AttachmentsPanel
import app.chat4.ChatProfileItem
import chatclip.ChatClipLauncher
import io.channel.desk.android.domain.enumerate.ChatType
import profiletitle.ProfileTitle

@Composable
fun ChatInfoPanel(
    channelId: String,
    managerId: String,
    chatType: ChatType,
    chatId: String,
    profile: ChatProfileItem?,
    onClose: () -> Unit,
    onBack: () -> Unit,
    onDismissRequest: (() -> Boolean) -> Unit,
) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        onDismissRequest { false }
    }
    BackHandler(onBack = onClose)
    Column(modifier = Modifier.fillMaxSize()) {
        GlobalNavigation(
            properties = GlobalNavigationProperties(showDivider = true),
            onBackClick = onBack,
            title = {
                if (profile != null) {
                    ProfileTitle(profile, true)
                }
            },
        )
        AttachmentsPanel(
            onClick = {
                ChatClipLauncher.create(context, channelId, managerId, chatType, chatId).start()
            },
            modifier = Modifier.padding(16.dp),
        )
    }
}
