/*
 * Maps a form input to one of the enum cases through the companion. FormInput.formGroupType calls
 * it on every read. Both private lookups return Unknown when nothing matches, so Unknown also
 * tells fromFormInput to try the next lookup.
 */
package io.channel.desk.android.domain.model.form

import io.channel.desk.android.domain.enumerate.FormInputType

// Category of a form input, resolved from its binding key first and its input type otherwise
enum class FormGroupType {
    Email, Text, MobileNumber, LandlineNumber, Number,
    Date, Datetime,
    SingleSelect,
    MultiSelect,
    Boolean,
    Radio,
    Checkbox,
    Complete,
    Unknown;
    companion object {
        /**
         * Matches only these three exact profile keys. A null key or any other key yields Unknown.
         */
        private fun fromBindingKey(bindingKey: String?): FormGroupType {
            return when (bindingKey) {
                "user.profile.mobileNumber" -> MobileNumber
                "user.profile.email" -> Email
                "user.profile.landlineNumber" -> LandlineNumber
                else -> Unknown
            }
        }

        /**
         * Covers nine FormInputType cases; every other input type maps to Unknown.
         */
        private fun fromInputType(type: FormInputType): FormGroupType {
            return when(type) {
                FormInputType.Text -> Text
                FormInputType.Number -> Number
                FormInputType.Bool -> Boolean
                FormInputType.Date -> Date
                FormInputType.Datetime -> Datetime
                FormInputType.Radio -> Radio
                FormInputType.SingleSelect -> SingleSelect
                FormInputType.Checkbox -> Checkbox
                FormInputType.MultiSelect -> MultiSelect
                else -> Unknown
            }
        }

        fun fromFormInput(customFormInput: FormInput): FormGroupType {
            val type = fromBindingKey(customFormInput.bindingKey)
            return when(type) {
                // For example, key "user.profile.email" with type Text gives Email, because the
                // key wins. An unmatched key with type Number gives Number.
                FormGroupType.Unknown -> fromInputType(customFormInput.type)
                else -> type
            }
        }
    }
}
