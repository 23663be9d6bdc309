/*
 * Declares an object with no members, usable as a shared marker value.
 */
package app.delta

object Singleton
