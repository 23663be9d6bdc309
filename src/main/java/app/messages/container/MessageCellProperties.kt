/*
 * Holds the display flags for one message cell, and editing, sent and date default to off.
 */
package app.messages.container

data class MessageCellProperties(
    val isHead: Boolean,
    val isTail: Boolean,
    val isPressed: Boolean,
    val isHighlight: Boolean,
    val isEditing: Boolean = false,
    val showSent: Boolean = false,
    val showDate: Boolean = false,
    val showOperatorStatus: Boolean
)
