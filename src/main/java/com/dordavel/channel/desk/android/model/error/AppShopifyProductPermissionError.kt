/*
 * HttpError subtype that adds no members, so callers can match on its type.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

public class AppShopifyProductPermissionError(
    httpStatus: ErrorCode,
    errors: List<Error>
) : HttpError(httpStatus, errors)
