/*
 * Adds a Crashlytics extension that tags each recorded exception with a fresh random event ID. The
 * ID is written both to the log and to a custom key, then returned so the caller can show it or
 * pass it on.
 */
package app.crash.reporting2

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.security.SecureRandom

private const val EVENT_ID_LENGTH = 10
private val ALPHANUMERIC_CHARS = ('A'..'Z') + ('0'..'9')
private val secureRandom = SecureRandom()

private fun generateRandomId(): String =
    List(EVENT_ID_LENGTH) {
        // Each of the 10 characters is drawn uniformly from 36 symbols (26 letters plus 10
        // digits), giving 36^10 possible IDs.
        ALPHANUMERIC_CHARS[secureRandom.nextInt(ALPHANUMERIC_CHARS.size)]
    }.joinToString("")

/**
 * Records an exception in Crashlytics with a unique event ID.
 *
 * A random event ID is generated, logged as `eid=<id>` and attached to the
 * recorded exception as the `eid` custom key.
 *
 * @param throwable The exception to record
 * @return The generated event ID
 */
fun FirebaseCrashlytics.recordExceptionWithId(throwable: Throwable): String =
    generateRandomId().also { eventId ->
        log("eid=$eventId")
        setCustomKeys(
            CustomKeysAndValues.Builder()
                .putString("eid", eventId)
                .build()
        )
        recordException(throwable)
    }
