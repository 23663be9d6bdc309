/*
 * Singleton ToolbarAction. As a plain object, its toString is the default form.
 */
package app.chat.input

import app.chat.input.ComposerToolbar.ToolbarAction

object Disabled : ToolbarAction
