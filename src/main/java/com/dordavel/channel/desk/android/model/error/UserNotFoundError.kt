/*
 * HttpError subtype for "notFoundError" responses with status 422 naming the user model.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class UserNotFoundError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
)
