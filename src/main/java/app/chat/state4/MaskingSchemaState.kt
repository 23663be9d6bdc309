/*
 * Tells which profile fields a masking schema hides, or that no schema exists. Exist checks its
 * key collection for the email, mobile-number and landline-number profile paths and exposes each
 * answer through its own getter.
 */
package app.chat.state4

import kotlinx.collections.immutable.ImmutableList

sealed interface MaskingSchemaState {
    data class Exist(val maskingSchemaKeys: ImmutableList<String>): MaskingSchemaState {
        private val emailKey = "profile.email"
        private val mobileNumberKey = "profile.mobileNumber"
        private val landlineNumberKey = "profile.landlineNumber"

        /**
         * Each check runs once, on first access, and its result is cached, so later getter calls
         * do not search the keys again. A key must match exactly, for example "profile.email".
         */
        private val emailMasked by lazy { maskingSchemaKeys.contains(emailKey) }
        private val mobileNumberMasked by lazy { maskingSchemaKeys.contains(mobileNumberKey) }
        private val landlineNumberMasked by lazy { maskingSchemaKeys.contains(landlineNumberKey) }

        fun isEmailMasked(): Boolean = emailMasked
        fun isMobileNumberMasked(): Boolean = mobileNumberMasked
        fun isLandlineNumberMasked(): Boolean = landlineNumberMasked
    }

    object NotExist: MaskingSchemaState
}
