/*
 * Commands for ControlledSharingStarted: RESTART resets and starts sharing, CANCEL stops it.
 */
package app.main2.usercontact

internal enum class ControlCommand {
    CANCEL, RESTART
}
