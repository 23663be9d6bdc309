/*
 * Toast kinds: empty, dismiss, or a status-changed notice carrying a type name.
 */
package menu

sealed interface ToastMessage {
    object EmptyToast : ToastMessage
    data class OperatorStatusChangedToast(val typeName: String) : ToastMessage
    object DismissToast : ToastMessage
}
