/*
 * Turns an app lock password into the hash that is stored and compared: SHA-256 of its UTF-8
 * bytes as lowercase hex, so the same password always gives the same hash.
 */
package usecase

import java.security.MessageDigest

class GetHashedPasswordUseCase {
    operator fun invoke(password: String): String =
        MessageDigest.getInstance("SHA-256")
            .digest(password.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
