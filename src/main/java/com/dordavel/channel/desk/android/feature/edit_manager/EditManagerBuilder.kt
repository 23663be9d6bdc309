/*
 * Prepares the launch of the manager edit screen. configure fills all six display and value fields
 * in one call and returns this for chaining.
 */
package com.dordavel.channel.desk.android.feature.edit_manager

import android.app.Activity
import com.dordavel.channel.desk.android.enumerate.ValueType
import profileedit.SimpleProfileEditBuilder

class EditManagerBuilder(activity: Activity) :
    SimpleProfileEditBuilder<EditManagerBuilder>(activity, EditManagerActivity::class.java) {

    fun configure(
        title: String?,
        placeholder: String?,
        description: String?,
        key: String?,
        valueType: ValueType,
        value: String?
    ): EditManagerBuilder {
        setTitle(title)
        setPlaceholder(placeholder)
        setDescription(description)
        setKey(key)
        // valueType is the only argument that cannot be null.
        setValueType(valueType)
        setValue(value)

        return this
    }
}
