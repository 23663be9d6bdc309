/*
 * Tells whether a user's email and phone number are shown masked to the current manager.
 */
package masking

data class MaskingState(
    private val emailMasked: Boolean,
    private val phoneMasked: Boolean,
) {
    fun isEmailMasked(): Boolean = emailMasked
    fun isPhoneMasked(): Boolean = phoneMasked
    fun shouldMaskEmail(): Boolean = emailMasked
    fun shouldMaskPhoneNumber(): Boolean = phoneMasked
}
