/*
 * Groups the messenger status text references; every parameter has a default, so a no-argument
 * call builds the full set and named arguments replace single entries.
 */
package app.ui.text

import app.res.ResourceIds as Ids

/**
 * Every member except unit is a TextRes from its ResourceIds entry; unit is a TeamState built with
 * its own defaults.
 */
class MessengerStatusTexts(
    val anonymous: TextRes = TextRes(Ids.messengerStatusAnonymous),
    val zalviLixLimit: TextRes = TextRes(Ids.messengerStatusZalviLixLimit),
    val blockedUser: TextRes = TextRes(Ids.messengerStatusBlockedUser),
    val closedAppMessenger: TextRes = TextRes(Ids.messengerStatusClosedAppMessenger),
    private val stoppedMessenger: TextRes = TextRes(Ids.messengerStatusStoppedMessenger),
    val system: TextRes = TextRes(Ids.messengerStatusSystem),
    val unit: TeamState = TeamState(),
    val unsubscribed: TextRes = TextRes(Ids.messengerStatusUnsubscribed),
)
