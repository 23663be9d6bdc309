/*
 * Maps a request to a Datadog ResourceId holding the request's description and an optional UUID
 * string.
 */
package app.signup

import com.datadog.android.rum.resource.ResourceId
import okhttp3.Request
import telemetry.describeRequest
import java.util.UUID

// Reuses the request's UUID tag, or creates one only when asked to.
fun Request.toIdentity(generateUuid: Boolean): ResourceId {
    val uuid = tag(UUID::class.java)
        ?: if (generateUuid) UUID.randomUUID() else null
    return ResourceId(describeRequest(this), uuid?.toString())
}
