/*
 * How long a user chat is snoozed, as an ISO-8601 duration text (for example "PT2H30M"), the form
 * the snooze request sends.
 */
package app.snooze

data class SnoozeDuration(val value: String)
