/*
 * Implements h_2 with a fixed result: an empty map, even when response or throwable is null.
 */
package app.signup

import i11.b0_2
import i11.d0_2
import td.h_2

// Contributes no extra attributes for any request.
class ErrorAttributesProvider : h_2 {
    override fun a(
        request: b0_2,
        response: d0_2?,
        throwable: Throwable?
    ): Map<String, Any?> = mapOf()
}
