/*
 * Holds an order's booking details, a flag for whether to show them, and a string-to-string map of
 * options.
 */
package app.order.summary

data class BookingInfoState(
    val name: String,
    val paidDate: Long?,
    val shouldShowBookingInfo: Boolean,
    val stayDuration: String?,
    val night: String?,
    val excessPeopleCount: Int?,
    val excessPrice: String?,
    val options: Map<String, String>
)
