/*
 * Exposes one userchat text, which defaults to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class UserChatText(
    val userchat: TextRes = TextRes(ResourceIds.userchat)
)
