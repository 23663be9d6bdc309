/*
 * An optional launch extra: isPresent tells a value that was set, even to null, from one never
 * set, so that only set extras are written to the intent.
 */
package app.activity.inject

data class OptionalValue<T>(
    val value: T?,
    val isPresent: Boolean,
)
