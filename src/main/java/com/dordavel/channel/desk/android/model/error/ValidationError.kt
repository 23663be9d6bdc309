/*
 * Subtype of HttpError that newInstance creates for "validationError" responses.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class ValidationError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
)
