/*
 * Declares a read-only integer count that implementing types must expose.
 */
package app.count

interface Countable {
    val count: Int
}
