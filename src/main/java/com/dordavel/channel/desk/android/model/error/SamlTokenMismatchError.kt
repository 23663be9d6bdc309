/*
 * Error for a SAML token mismatch that exposes the actual and expected emails from the first error
 * entry, each empty when missing.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class SamlTokenMismatchError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
) {
    val actualEmail = errors.firstOrNull()?.actualEmail.orEmpty()
    val expectedEmail = errors.firstOrNull()?.expectedEmail.orEmpty()
}
