/*
 * Launches the account edit screen, passing one editable field's title, placeholder, description,
 * key, value type and value through the shared profile-edit builder.
 */
package app.editaccount

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.feature.edit_account.EditAccountActivity
import profileedit.SimpleProfileEditBuilder

class EditAccountBuilder (activity: Activity) : SimpleProfileEditBuilder<EditAccountBuilder>(activity, EditAccountActivity::class.java) {

    /**
     * Applies all field settings in one call and returns this builder for further chaining.
     */
    fun withFields(
        title: String?,
        placeholder: String?,
        description: String?,
        key: String?,
        valueType: ValueType,
        value: String?
    ): EditAccountBuilder {
        setTitle(title)
        setPlaceholder(placeholder)
        setDescription(description)
        setKey(key)
        setValueType(valueType)
        setValue(value)
        return this
    }
}
