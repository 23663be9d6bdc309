/*
 * Gathers placeholder texts: close, message and snooze default to resource ids, while
 * operatorSeatRequired, whisper and xms default to newly constructed objects of their own types.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderConfig(
    val closePlaceholder: TextRes = TextRes(ResourceIds.close_placeholder),
    val messagePlaceholder: TextRes =
        TextRes(ResourceIds.message_placeholder),
    val operatorSeatRequired:
    PlaceholderText =
        PlaceholderText(),
    val snoozePlaceholder: TextRes = TextRes(ResourceIds.snooze_placeholder),
    val whisper: CallPlaceholder =
        CallPlaceholder(),
    val xms: PlaceholderState =
        PlaceholderState(),
)
