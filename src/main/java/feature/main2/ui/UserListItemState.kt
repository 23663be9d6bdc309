/*
 * Builds the display state for one user row and lazily derives a contact summary from it. The
 * summary exists only under a paid billing state. It joins the email and the nationally formatted
 * phone with ", ", masking each according to the masking state. The companion's create copies the
 * row fields from a User.
 */
package feature.main2.ui

import app.billing.BillStatus
import app.util2.PhoneFormat
import app.util2.SensitiveDataMasker
import masking.MaskingState
import io.channel.desk.android.domain.model.User

data class UserListItemState(
    val id: String,
    val name: String,
    val avatarUrl: String,
    private val mobileNumber: String?,
    private val email: String?,
    val isNamed: Boolean?,
    private val paidState: BillStatus,
    private val maskingState: MaskingState,
) {

    /**
     * Built on first access and cached; all inputs are constructor vals, so the cached value never
     * goes stale.
     */
    val contactSummary: String? by lazy { buildContactSummary() }

    /**
     * A null value returns null without calling the masking function, so listOfNotNull drops it.
     */
    private fun maskIfNeeded(value: String?, masking: Boolean, maskingFunction: (String) -> String): String? {
        if (value == null) return null
        return if (masking) maskingFunction(value) else value
    }

    private fun buildContactSummary(): String? {
        // Any billing state other than Paid hides contact details entirely.
        if (paidState !is BillStatus.Paid) return null
        // An unnamed user with exactly one of phone or email gets no summary
        if (isNamed == false && ((mobileNumber == null) xor (email == null))) return null
        return listOfNotNull(
            maskIfNeeded(
                email,
                maskingState.isEmailMasked(),
                ::maskEmail
            ),
            maskIfNeeded(
                PhoneFormat.formatWithFormatter(mobileNumber, PhoneFormat.nationalFormatter),
                maskingState.isPhoneMasked(),
                ::maskPhone
            ),
        ).joinToString(
            separator = ", ",
        ).takeIf {
            // When both parts are null, the empty join becomes null rather than "".
            it.isNotEmpty()
        }
    }

    private fun maskEmail(value: String): String =
        SensitiveDataMasker.maskEmail(value)

    private fun maskPhone(value: String): String =
        SensitiveDataMasker.maskPhoneNumber(value)

    companion object {

        fun create(
            user: User,
            paidState: BillStatus,
            maskingState: MaskingState,
        ) = UserListItemState(
            id = user.id,
            name = user.name,
            avatarUrl = user.avatarUrl,
            mobileNumber = user.mobileNumber,
            email = user.email,
            isNamed = user.named,
            paidState = paidState,
            maskingState = maskingState,
        )
    }
}
