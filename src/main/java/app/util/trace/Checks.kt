/*
 * Fails an internal consistency check with an IllegalStateException carrying the message.
 */
package app.util.trace

fun failCheck(message: String): Nothing = throw IllegalStateException(message)
