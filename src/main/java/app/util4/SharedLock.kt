/*
 * One process-wide object that code can synchronize on.
 */
package app.util4

val sharedLock: Any = Any()
