/*
 * A plain class, so two Failure values compare by identity, not by cause and message.
 */
package chat.command

class Failure(val cause: Action2.Cause, val message: String): Action2
