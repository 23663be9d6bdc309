/*
 * Wraps the call-number selector's bottom-sheet texts in one holder that is built with its
 * defaults.
 */
package app.ui.text

class CallNumberSelectorHolder(
    val callNumberSelector: BottomSheetState = BottomSheetState(),
)
