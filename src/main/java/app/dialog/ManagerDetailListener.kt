/*
 * Receives the two item taps from ManagerDetailDialog, which dismisses itself right after either
 * call.
 */
package app.dialog

interface ManagerDetailListener {
    fun onFirstAction()
    fun onSecondAction()
}
