/*
 * Wraps an input list into a CustomForm, returning null instead when the list is empty.
 */
@file:JvmName("CustomFormInputKt")

package io.channel.desk.android.domain.model.form

fun List<CustomFormInput>.mapToCustomForm(): CustomForm? {
    return if (this.isEmpty()) {
        null
    } else {
        CustomForm(this)
    }
}
