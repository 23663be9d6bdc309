/*
 * Error for a role permission that reports whether the first error entry's required role is
 * exactly "owner".
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class UnauthorizedRolePermissionError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
) {

    val requiredOwner: Boolean
        get() = errors[0].required == "owner"
}
