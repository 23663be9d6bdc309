/*
 * Bundles chat-info texts: nested title/description groups plus label, placeholder and tooltip
 * TextRes defaults, with the empty group held privately.
 */
package app.ui.text

import app.res.ResourceIds

data class ChatInfoTexts(
    val chatInfo: DescriptionTitleState2 = DescriptionTitleState2(),
    private val empty: TitleOnly3 = TitleOnly3(),
    val label: TextRes = TextRes(ResourceIds.chatInfoLabel),
    val placeholder: TextRes = TextRes(ResourceIds.chatInfoPlaceholder),
    val tooltip: TextRes = TextRes(ResourceIds.chatInfoTooltip),
    val userInfo: TitleDescriptionModel = TitleDescriptionModel(),
)
