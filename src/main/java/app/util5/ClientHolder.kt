/*
 * Gives every caller the same InternalLogger instance instead of a new one.
 */
@file:JvmName("ClientHolder")

package app.util5

import com.datadog.android.api.InternalLogger

// Created once, when this file's class is initialized.
private val client = InternalLogger.create()

fun getClient(): InternalLogger {
    return client
}
