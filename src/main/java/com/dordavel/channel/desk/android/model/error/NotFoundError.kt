/*
 * HttpError subtype for "notFoundError" responses with status 422 whose first entry is not a user.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class NotFoundError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
)
