/*
 * Wraps a ToastData group, constructed with defaults, under the logout field.
 */
package app.ui.text

data class LogoutAction(
    val logout: ToastData = ToastData()
)
