/*
 * Common read-only shape for form inputs of any data type. Its formGroupType is derived from
 * bindingKey and type rather than stored.
 */
package io.channel.desk.android.domain.model.form

import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.FormInputType
import io.channel.desk.android.domain.model.AnyList

/**
 * Helper interface to facilitate the diverse form data from its types.
 */
interface FormInput {
    val value: Any?
    val label: String
    val bindingKey: String?
    val type: FormInputType
    val dataType: DataType
    val options: AnyList?
    val required: Boolean
    /**
     * Recomputed on every read, so it follows the current bindingKey and type.
     */
    val formGroupType: FormGroupType
        get() = FormGroupType.fromFormInput(this)
}
