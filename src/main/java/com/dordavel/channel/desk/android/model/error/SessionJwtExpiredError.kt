/*
 * Subtype of HttpError that newInstance creates for "sessionJWTExpiredError" responses.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class SessionJwtExpiredError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
)
