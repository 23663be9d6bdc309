/*
 * Permission error whose required action comes from the first error entry.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class UnauthorizedPermissionError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
) {

    val permissionAction: String
        get() = errors[0].action.orEmpty()

    /**
     * True when the first entry names an action; permissionAction then returns it, and
     * otherwise returns an empty string.
     */
    val requiresPermission: Boolean
        get() = errors[0].action != null
}
