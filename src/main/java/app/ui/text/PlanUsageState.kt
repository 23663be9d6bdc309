/*
 * Groups the text holders for plan usage, such as seats, add-ons, limits and settlement, each
 * built with its own defaults when omitted.
 */
package app.ui.text

class PlanUsageState(
    val add: MuSeat = MuSeat(),
    val addon: CallUsageSettings = CallUsageSettings(),
    val banner: SeatLimitTexts = SeatLimitTexts(),
    val dialog: MuteSeat = MuteSeat(),
    private val exceed: SeatState = SeatState(),
    val limit: SeatTitle = SeatTitle(),
    val seat: BasicOperatorSettings = BasicOperatorSettings(),
    val settlementUsage: ManagerDeletedItem = ManagerDeletedItem()
)
