/*
 * Stateless singleton ToolbarAction; as a data object it compares equal to itself and prints its
 * own name.
 */
package app.chat.input

data object SendText : ToolbarAction
