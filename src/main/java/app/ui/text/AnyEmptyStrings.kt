/*
 * Pairs the any and empty text groups, each a fresh default.
 */
package app.ui.text

data class AnyEmptyStrings(
    val any: MissedReasonText = MissedReasonText(),
    val empty: TaskFieldsState = TaskFieldsState(),
)
