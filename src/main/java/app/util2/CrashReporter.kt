/*
 * Sends a failed Result's exception to Crashlytics and returns the same Result for chaining.
 */
package app.util2

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun <T> Result<T>.reportFailure(): Result<T> =
    onFailure { FirebaseCrashlytics.getInstance().recordException(it) }
