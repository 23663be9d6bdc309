/*
 * Holds the texts for four reminder states; closed, missed and opened are private, so only snoozed
 * can be read from outside.
 */
package app.ui.text

import app.res.ResourceIds

class ReminderStates(
    private val closed: TextRes = TextRes(ResourceIds.reminderStatesClosed),
    private val missed: TextRes = TextRes(ResourceIds.reminderStatesMissed),
    private val opened: TextRes = TextRes(ResourceIds.reminderStatesOpened),
    val snoozed: TextRes = TextRes(ResourceIds.reminderStatesSnoozed),
)
