/*
 * User input the holiday range screen sends to its view model: opening a picker, a picked date in
 * epoch milliseconds, confirm or close.
 */
package com.dordavel.channel.desk.android.presentation.feature.holiday_range_selector

sealed interface RensaRaSelectAction {

    data class OnSelectDateClick(
        val dateType: DateType,
    ) : RensaRaSelectAction

    data class OnDateSelect(
        val dateType: DateType,
        val timeMillis: Long,
    ) : RensaRaSelectAction

    object OnConfirmClick : RensaRaSelectAction

    object OnCloseClick : RensaRaSelectAction

    enum class DateType {
        Start,
        End,
    }
}
