/*
 * The kind of values a list-valued profile field holds, which decides how the list editor takes
 * input and converts what is typed.
 */
package app.listdata

import com.dordavel.channel.desk.android.component.mondrian.textfield.TextField

enum class ListDataType {
    Text,
    Number;

    fun inputType(): TextField.InputType = when (this) {
        Text -> TextField.InputType.Text
        Number -> TextField.InputType.Number
    }
}
