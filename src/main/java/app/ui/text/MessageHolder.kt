/*
 * Wraps a MessageActionsState as message and creates a new one when none is given.
 */
package app.ui.text

class MessageHolder(val message: MessageActionsState = MessageActionsState())
