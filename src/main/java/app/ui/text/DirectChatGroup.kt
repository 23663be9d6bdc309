/*
 * Pairs a public directChat TextRes and a private group TextRes from ResourceIds.
 */
package app.ui.text

import app.res.ResourceIds

data class DirectChatGroup(
    val directChat: TextRes = TextRes(ResourceIds.directChatGroupDirectChat),
    private val group: TextRes = TextRes(ResourceIds.directChatGroupGroup),
)
