/*
 * One property of an event, shown as a key-value row under the expanded event.
 */
package events

data class EventProperty(val key: String, val value: Any?)
