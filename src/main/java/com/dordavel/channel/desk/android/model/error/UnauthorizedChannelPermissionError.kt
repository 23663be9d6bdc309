/*
 * Subtype of HttpError that newInstance creates for "unauthorizedChannelPermissionError"
 * responses.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class UnauthorizedChannelPermissionError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
)
