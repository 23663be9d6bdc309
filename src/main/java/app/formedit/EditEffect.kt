/*
 * One-time screen effects: open country, date or date-time pickers with the current value, report
 * a success or delete result, or close.
 */
package app.formedit

sealed interface EditEffect {
    data object ShowCountrySelector : EditEffect
    data class ShowDatePicker(val currentDate: String?) : EditEffect
    data class ShowDateTimePicker(val currentDateTime: String?) : EditEffect
    data class SubmitSuccess(val result: EditResult.Success) : EditEffect
    data class DeleteRequest(val result: EditResult.Delete) : EditEffect
    data object FinishScreen : EditEffect
}
