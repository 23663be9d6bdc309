/*
 * Subtype of HttpError that newInstance creates for "unauthenticatedError" responses.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class UnauthorizedError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
)
