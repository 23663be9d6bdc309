/*
 * HttpError subtype with no extra members, for matching constraint errors by type.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

public class ConstraintClientError(
    httpStatus: ErrorCode,
    errors: List<Error>
) : HttpError(httpStatus, errors)
