/*
 * Holds two public text resources, a chat-settings label and a member label, each overridable by
 * callers.
 */
package app.ui.text

import app.res.ResourceIds

class ChatMemberSettings(
    val chatSettings: TextRes =
        TextRes(
            id = ResourceIds.fD,
        ),
    val member: TextRes =
        TextRes(
            id = ResourceIds.gD,
        ),
)
