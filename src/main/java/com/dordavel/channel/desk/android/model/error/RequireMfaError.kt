/*
 * Subtype of HttpError that newInstance creates for "requireMfaError" responses.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class RequireMfaError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
)
