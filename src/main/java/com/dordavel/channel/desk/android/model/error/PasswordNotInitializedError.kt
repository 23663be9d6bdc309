/*
 * Subtype of HttpError that newInstance creates for "passwordNotInitializedError" responses.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class PasswordNotInitializedError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
)
