/*
 * Subtype of HttpError that newInstance creates for "pririRixError" responses.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class PririRixError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
)
