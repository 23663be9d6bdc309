/*
 * Subtype of HttpError that newInstance creates for "illegalArgumentError" responses.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class IllegalArgumentError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
)
