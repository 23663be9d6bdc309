/*
 * Singleton ToolbarAction. As a data object, it prints as AiWrite.
 */
package app.chat.input

import app.chat.input.ComposerToolbar.ToolbarAction

data object AiWrite : ToolbarAction
