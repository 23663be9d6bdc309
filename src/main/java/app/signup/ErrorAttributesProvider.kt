/*
 * Implements h_2 with a fixed result: an empty map, even when response or throwable is null.
 */
package app.signup

import okhttp3.Request
import okhttp3.Response
import td.h_2

// Contributes no extra attributes for any request.
class ErrorAttributesProvider : h_2 {
    override fun a(
        request: Request,
        response: Response?,
        throwable: Throwable?
    ): Map<String, Any?> = mapOf()
}
