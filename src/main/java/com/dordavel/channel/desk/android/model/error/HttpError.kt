/*
 * Turns a server error response into a typed HttpError subclass and builds one readable message
 * from its error entries. newInstance picks the subclass from the response type string, sometimes
 * narrowing further by HTTP status or by the first entry's model or action. It passes the status
 * and entries through unchanged. Callers can then branch on the subclass, while message gives a
 * single text for any of them. Unknown type strings fall back to a plain HttpError.
 */
package com.dordavel.channel.desk.android.model.error

import app.extensions.isGreaterThan
import app.network5.ErrorCode

/**
 * Open so that each typed error can inherit the status and entry list; it is also built directly
 * when no subtype fits.
 */
open class HttpError(
    val httpStatus: ErrorCode,
    val errors: List<Error>,
) : ChannelError() {

    companion object {
        /**
         * Every branch substitutes an empty list when the response carries no errors, so the
         * result always holds a list even for bodies without entries.
         */
        fun newInstance(
            httpStatus: ErrorCode,
            response: ExceptionResponse,
        ): HttpError {
            // Matching is on the exact, case-sensitive type string; for example
            // "sessionJWTExpiredError" maps to SessionJwtExpiredError and "unauthenticatedError"
            // maps to UnauthorizedError.
            return when (response.type) {
                "invalidApplicationError" -> InvalidApplicationError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "signInFailureError" -> SignInFailureError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "unauthorizedChannelPermissionError" -> UnauthorizedChannelPermissionError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "appShopifyProductPermissionError" -> AppShopifyProductPermissionError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "unauthenticatedError" -> UnauthorizedError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "sessionJWTExpiredError" -> SessionJwtExpiredError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "illegalArgumentError" -> IllegalArgumentError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "passwordNotInitializedError" -> PasswordNotInitializedError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "zalviLixLimitExceedError" -> ZalviLixLimitExceedError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "validationError" -> ValidationError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "constraintClientError" -> ConstraintClientError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "unauthorizedRoleError" -> UnauthorizedRolePermissionError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "samlTokenMismatchError" -> SamlTokenMismatchError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "requireSamlError" -> RequireSamlError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "requireMfaError" -> RequireMfaError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "notFoundError" -> {
                    // Both status 422 and a first entry whose model is "user" are needed; a 404
                    // whose first entry has model "user" falls through to a plain HttpError.
                    if (httpStatus.code == 422 && response.errors?.firstOrNull()?.model == "user") {
                        UserNotFoundError(
                            httpStatus,
                            errors = response.errors ?: emptyList(),
                        )
                    } else if (httpStatus.code == 422) {
                        // Status 422 with any other model, or with no entries at all, gives the
                        // generic NotFoundError.
                        NotFoundError(
                            httpStatus,
                            errors = response.errors ?: emptyList(),
                        )
                    } else {
                        HttpError(
                            httpStatus,
                            errors = response.errors ?: emptyList(),
                        )
                    }
                }
                "callUsageTrialError" -> CallUsageTrialError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "pririRixError" -> PririRixError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "meetJoinMaxParticipantsError" -> MeetJoinMaxParticipantsError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
                "unauthorizedPermissionError" -> {
                    // Only the first entry's action decides: "userChatUpdate" selects the
                    // operator-specific error, and any other action or a null list gives
                    // UnauthorizedPermissionError.
                    if (response.errors?.firstOrNull()?.action == "userChatUpdate") {
                        UnauthorizedOperatorError(
                            httpStatus,
                            errors = response.errors ?: emptyList(),
                        )
                    } else {
                        UnauthorizedPermissionError(
                            httpStatus,
                            errors = response.errors ?: emptyList(),
                        )
                    }
                }
                else -> HttpError(
                    httpStatus,
                    errors = response.errors ?: emptyList(),
                )
            }
        }
    }

    override val message: String
        get() {
            // A single entry uses its raw message rather than the formatted form, with null
            // becoming an empty string.
            return if (errors.size == 1) {
                errors[0].message.orEmpty()
            } else if (errors.size.isGreaterThan(1)) {
                // Several entries are each formatted, entries whose formatted message is null are
                // dropped, and the rest are joined one per line; an empty list also ends up as an
                // empty string.
                errors.mapNotNull { it.formattedMessage }.joinToString("\n")
            } else {
                ""
            }
        }
}
