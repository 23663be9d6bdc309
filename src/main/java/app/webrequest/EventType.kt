/*
 * Maps type-field strings to event kinds; fromValue matches exactly and case-sensitively,
 * returning null for null or unmatched input.
 */
package app.webrequest

enum class EventType(val value: String) {
    Close("close"),
    Alert("alert"),
    Navigate("navigate");

    companion object {
        fun fromValue(value: String?): EventType? {
            return EventType.entries.find { it.value == value }
        }
    }
}
