/*
 * Shows the translated section label above the user-chat rows, with 10 dp of horizontal padding.
 */
package app.chat.lounge

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.ui.UserChatsChatState
import app.bezier.component.SectionLabel as SectionLabel3
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
internal fun LazyItemScope.LoungeDividerItemContent(
    userChats: List<UserChatsChatState>
) {
    // When the list is empty, this item renders nothing, so no label sits above an empty section.
    if (userChats.isNotEmpty()) {
        SectionLabel3(
            translate(Defaults.userChats().list().sectionLabel()),
            Modifier.padding(horizontal = 10.dp)
        )
    }
}
