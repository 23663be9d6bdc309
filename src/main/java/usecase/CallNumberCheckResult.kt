/*
 * Outcomes of a call-number check; only NeedPhoneVerification carries data: the phone number in
 * E.164 form and a private call-number id.
 */
package usecase

sealed class CallNumberCheckResult {

    data object NeedCallNumber : CallNumberCheckResult()
    class NeedPhoneVerification(
        private val callNumberId: String,
        val e164PhoneNumber: String
    ) : CallNumberCheckResult()
    data object NeedUserChatPermission : CallNumberCheckResult()
    data object NeedChannelPaid : CallNumberCheckResult()
    data object InvalidFormat : CallNumberCheckResult()
    data object NeedOperatorSeat : CallNumberCheckResult()
}
