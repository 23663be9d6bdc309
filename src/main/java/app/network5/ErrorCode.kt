/*
 * The HTTP status of a failed desk API call, as HttpError carries it. fromStatusCode maps a status
 * number to its entry; a status this list lacks becomes Unknown, which keeps the number -1.
 */
package app.network5

enum class ErrorCode(val code: Int) {
    BadRequest(400),
    Unauthorized(401),
    Forbidden(403),
    NotFound(404),
    RequestTimeout(408),
    Conflict(409),
    UnprocessableEntity(422),
    TooManyRequests(429),
    InternalServerError(500),
    BadGateway(502),
    ServiceUnavailable(503),
    GatewayTimeout(504),
    Unknown(-1);

    /**
     * Client errors that asking again won't mend; a timeout or a rate limit may pass on retry.
     */
    fun isUnrecoverable(): Boolean = code in 400..499 && this != RequestTimeout && this != TooManyRequests

    fun isUnderMaintenance(): Boolean = this == ServiceUnavailable

    /**
     * The gateway answers for the desk servers while they are being replaced.
     */
    fun isServerUpdating(): Boolean = this == BadGateway || this == GatewayTimeout

    companion object {
        fun fromStatusCode(statusCode: Int): ErrorCode = entries.firstOrNull { it.code == statusCode } ?: Unknown
    }
}
