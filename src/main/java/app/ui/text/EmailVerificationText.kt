/*
 * Holds the six text resources of the email verification screen as private defaults, and exposes
 * only the email description through a getter.
 */
package app.ui.text

import app.res.ResourceIds

internal class EmailVerificationText(
    private val belowDescription: TextRes = TextRes(ResourceIds.emailVerificationBelowDescription),
    private val emailDescription: TextRes = TextRes(ResourceIds.emailVerificationEmailDescription),
    private val getItStarted: TextRes = TextRes(ResourceIds.emailVerificationGetItStarted),
    private val requestValidationCode: TextRes = TextRes(ResourceIds.emailVerificationRequestValidationCode),
    private val title: TextRes = TextRes(ResourceIds.emailVerificationTitle),
    private val upperDescription: TextRes = TextRes(ResourceIds.emailVerificationUpperDescription)
) {

    /**
     * Returns the same TextRes instance that was passed in or created at construction, not a copy,
     * so all callers share it.
     */
    fun getEmailDescription(): TextRes {
        return emailDescription
    }
}
