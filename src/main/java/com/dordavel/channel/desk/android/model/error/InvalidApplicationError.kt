/*
 * Subtype of HttpError that newInstance creates for "invalidApplicationError" responses.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class InvalidApplicationError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
)
