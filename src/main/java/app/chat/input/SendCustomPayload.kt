/*
 * Stateless singleton ToolbarAction; as a data object it compares equal to itself and prints its
 * own name.
 */
package app.chat.input

import app.chat.input.ComposerToolbar.ToolbarAction

data object SendCustomPayload : ToolbarAction
