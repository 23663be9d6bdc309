/*
 * An action holding a URL and its cause, both of which count in data-class equality.
 */
package chat.command

data class Web(private val cause: Action2.Cause, val url: String): Action2
