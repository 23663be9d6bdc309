/*
 * Builds Lock instances, optionally already locked, and exposes the NO_OWNER marker through a
 * getter.
 */
package app.sync

import app.internal.Marker

private val NO_OWNER = Marker("NO_OWNER")
private val ALREADY_LOCKED_BY_OWNER = Marker("ALREADY_LOCKED_BY_OWNER")

fun createMutex(locked: Boolean = false): Lock = MutexImpl(locked)

val getNO_OWNER
    get() = NO_OWNER
