/*
 * Four singleton statuses that extend Command2 and reuse its name-based hashing and naming.
 */
package app.command2

sealed class Status2: Command2() {
    object Idle: Status2()
    object Busy: Status2()
    object Done: Status2()
    object Failed: Status2()
}
