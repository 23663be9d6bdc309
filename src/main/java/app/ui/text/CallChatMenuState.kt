package app.ui.text

import app.res.ResourceIds

/**
 * Holds seven menu text labels as TextRes values, each defaulting to its own ResourceIds constant
 * and rebuilt per construction. All are public except calls, which can be set only through the
 * constructor.
 */
class CallChatMenuState(
    val addLead: TextRes = TextRes(ResourceIds.callChatMenuAddLead),
    private val calls: TextRes = TextRes(ResourceIds.callChatMenuCalls),
    val chat: TextRes = TextRes(ResourceIds.callChatMenuChat),
    val mail: TextRes = TextRes(ResourceIds.callChatMenuMail),
    val meet: TextRes = TextRes(ResourceIds.callChatMenuMeet),
    val newChat: TextRes = TextRes(ResourceIds.callChatMenuNewChat),
    val seeMore: TextRes = TextRes(ResourceIds.callChatMenuSeeMore),
)
