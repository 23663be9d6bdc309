/*
 * Callbacks for showing a message, a dismissal and a tapped URL.
 */
package app.signup.terms

interface MessageListener {
    fun showMessage(message: String)
    fun onDismiss()
    fun onUrlClick(url: String)
}
