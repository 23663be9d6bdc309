/*
 * Exposes the blocked user list text, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class BlockedUserList(
    val blockedUserList: TextRes = TextRes(ResourceIds.blockedUserList)
)
