/*
 * Supplies one shared zero-length StackTraceElement array instead of allocating new ones.
 */
@file:JvmName("StackTraces")

package app.util.trace

private val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()

/**
 * Returns a shared empty array of [StackTraceElement][java.lang.StackTraceElement].
 */
fun getEmptyStackTrace(): Array<StackTraceElement> =
    EMPTY_STACK_TRACE
