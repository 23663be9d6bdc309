/*
 * Subtype of HttpError that newInstance creates for "signInFailureError" responses.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class SignInFailureError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
)
