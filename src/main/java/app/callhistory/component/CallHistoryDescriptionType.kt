/*
 * Sealed set of call-history row kinds; only invited entries carry an optional inviter name.
 */
package app.callhistory.component

sealed interface CallHistoryDescriptionType {
    data object Missed : CallHistoryDescriptionType
    data object Inbound : CallHistoryDescriptionType
    data object Outbound : CallHistoryDescriptionType
    data class Invited(val inviterName: String?) : CallHistoryDescriptionType
}
