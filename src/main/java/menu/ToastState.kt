/*
 * The only toast state, holding a list of toast messages to show.
 */
package menu

sealed interface ToastState {
    data class ShowToasts(val toasts: List<ToastMessage>) : ToastState
}
