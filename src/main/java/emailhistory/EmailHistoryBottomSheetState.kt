/*
 * What the email history sheet shows: a spinner while the email is fetched, then the email's HTML.
 */
package emailhistory

sealed interface EmailHistoryBottomSheetState {

    data object Resolving : EmailHistoryBottomSheetState

    data class Resolved(val content: String) : EmailHistoryBottomSheetState
}
