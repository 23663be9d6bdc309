/*
 * Records which attempt is running and the previous response's code, if any.
 */
package app.request

data class RequestExecutionContext(
    val attemptNumber: Int,
    val previousResponseCode: Int?
)
