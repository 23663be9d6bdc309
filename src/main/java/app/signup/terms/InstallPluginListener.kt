/*
 * Callbacks that InstallPluginDialog fires for its confirm and cancel layouts before dismissing.
 */
package app.signup.terms

interface InstallPluginListener {
    fun onConfirm()
    fun onCancel()
}
