/*
 * Implements Datadog's RumResourceAttributesProvider with a fixed result: an empty map, even when response or throwable is null.
 */
package app.signup

import okhttp3.Request
import okhttp3.Response
import com.datadog.android.rum.RumResourceAttributesProvider

// Contributes no extra attributes for any request.
class ErrorAttributesProvider : RumResourceAttributesProvider {
    override fun onProvideAttributes(
        request: Request,
        response: Response?,
        throwable: Throwable?
    ): Map<String, Any?> = mapOf()
}
