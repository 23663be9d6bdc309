/*
 * Declares a command text field editor that starts from command content, publishes a ParamEditor
 * state and edits, focuses or removes its items by string id.
 */
package draritia

import app.chat.input.MessageContent2
import app.chat.input.ParamEditor
import kotlinx.coroutines.flow.StateFlow

internal interface TextFieldController {
    fun initialize(initialTextParam: MessageContent2.CommandContent)
    fun setFocused(isFocused: Boolean)
    val state: StateFlow<ParamEditor>
    fun getCommandText(commandName: String): String
    fun clear()
    fun setItemFocused(id: String, isFocused: Boolean)
    fun setItemValue(id: String, value: String)
    fun removeItem(id: String)
    fun isTextEmpty(): Boolean
    fun selectItem(id: String)
}
