/*
 * HttpError subtype for "unauthorizedPermissionError" responses whose first action is
 * "userChatUpdate".
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class UnauthorizedOperatorError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
)
