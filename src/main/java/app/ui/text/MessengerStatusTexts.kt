/*
 * Groups the messenger status text references; every parameter has a default, so a no-argument
 * call builds the full set and named arguments replace single entries.
 */
package app.ui.text

import app.res.ResourceIds as Ids

/**
 * Every member except unit is a TextRef from its ResourceIds entry; unit is a TeamState built with
 * its own defaults.
 */
class MessengerStatusTexts(
    val anonymous: TextRef = TextRef(Ids.messengerStatusAnonymous),
    val zalviLixLimit: TextRef = TextRef(Ids.messengerStatusZalviLixLimit),
    val blockedUser: TextRef = TextRef(Ids.messengerStatusBlockedUser),
    val closedAppMessenger: TextRef = TextRef(Ids.messengerStatusClosedAppMessenger),
    private val stoppedMessenger: TextRef = TextRef(Ids.messengerStatusStoppedMessenger),
    val system: TextRef = TextRef(Ids.messengerStatusSystem),
    val unit: TeamState = TeamState(),
    val unsubscribed: TextRef = TextRef(Ids.messengerStatusUnsubscribed),
)
