/*
 * Singleton ToolbarAction. As a data object, it prints as EditSave.
 */
package app.chat.input

import app.chat.input.ComposerToolbar.ToolbarAction

data object EditSave : ToolbarAction
