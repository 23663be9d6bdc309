/*
 * Error saying SAML is required that exposes the channelId of its first error entry, or an empty
 * string.
 */
package com.dordavel.channel.desk.android.model.error

import app.network5.ErrorCode

class RequireSamlError(
    httpStatus: ErrorCode,
    errors: List<Error>,
) : HttpError(
    httpStatus,
    errors,
) {

    val channelId: String = errors.firstOrNull()?.channelId.orEmpty()
}
