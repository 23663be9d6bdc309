/*
 * HttpError subtype with no extra members, used to match call trial errors by type.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

public class CallUsageTrialError(
    httpStatus: ErrorCode,
    errors: List<Error>
) : HttpError(httpStatus, errors)
