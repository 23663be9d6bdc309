/*
 * Holds the blocked-user and view-original-email labels, plus a nested transition model for after
 * a call.
 */
package app.ui.text

import app.res.ResourceIds

class BlockedUserState(
    val blockedUser: TextRes = TextRes(ResourceIds.blockedUser),
    val postCall: NotificationTransitionModel = NotificationTransitionModel(),
    val viewOriginalEmail: TextRes = TextRes(ResourceIds.viewOriginalEmail)
)
