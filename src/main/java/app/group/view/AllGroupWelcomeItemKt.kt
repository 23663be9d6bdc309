/*
 * Renders the all-group welcome through ChatWelcomeItem, with the group name as title,
 * a translated message, and a footer holding an invite button that forwards clicks to the caller.
 */
package app.group.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.bezier.component.Button2
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.res.Drawables
import app.resources.ResourceIdsB
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import chat.view.ChatWelcomeItem
import androidx.compose.ui.Alignment

@Composable
fun AllGroupWelcomeItem(groupName: String, onInviteClick: () -> Unit) {
    // Of the three group welcome items, only this one passes a footer; the description is looked
    // up through Defaults and passed through translate each time this composable runs.
    ChatWelcomeItem(
        image = Drawables.ALL_GROUP,
        title = groupName,
        description = translate(Defaults.instance.group().welcome().allGroup().message().text()),
        footer = {
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A medium blue primary button with a leading icon; its click goes straight to
                // onInviteClick, so this composable keeps no state of its own.
                Button2(
                    size = ButtonSize.M,
                    type = ButtonType2.Primary,
                    color = ButtonColor2.Blue,
                    onClick = onInviteClick,
                    text = translate(Defaults.instance.group().welcome().allGroup().inviteButton().text()),
                    leadingIcon = painterResource(id = ResourceIdsB.idBlockA2)
                )
            }
        }
    )
}
