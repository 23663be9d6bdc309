/*
 * Maps a request to an a_2 value holding qd.a's result and an optional UUID string.
 */
package app.signup

import okhttp3.Request
import java.util.UUID
import identity2.a_2

// Reuses the request's UUID tag, or creates one only when asked to.
fun Request.toIdentity(generateUuid: Boolean): a_2 {
    val uuid = i(UUID::class.java)
        ?: if (generateUuid) UUID.randomUUID() else null
    return a_2(qd.a(this), uuid?.toString())
}
