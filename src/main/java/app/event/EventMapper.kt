/*
 * Turns an event into another of the same type, or into null to drop it.
 */
package app.event

interface EventMapper<T> {
    fun map(event: T): T?
}
