/*
 * Builds an XMS preview by combining a repository-rendered preview of the message blocks with the
 * channel's sender profile. The recipient's region comes from the chat user's mobile number and
 * chooses both the sender profile and the prefix flag.
 */
package xms.preview

import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.dordavel.channel.desk.android.model.response.Sender
import io.channel.desk.android.domain.model.Block
import repository.UserChatRepository
import repository.UserRepository
import repository.XmsRepository

class GetXmsPreviewUseCase(
    private val xmsRepository: XmsRepository,
    private val userChatRepository: UserChatRepository,
    private val userRepository: UserRepository,
) {

    suspend operator fun invoke(
        channelId: String,
        userChatId: String,
        blocks: List<Block>,
    ): XmsPreviewResult {
        // Empty blocks skip the preview request, which leaves the plain text empty and the title
        // null.
        val xmsPreview = if (blocks.isEmpty()) null
        else xmsRepository.sendXmsPreview(channelId, userChatId, blocks)
        val senderProfile = xmsRepository.getSenderProfile(channelId)

        val country = resolveCountry(channelId, userChatId)
        val profile = when (country) {
            "KR" -> senderProfile.kr
            "NA" -> senderProfile.na
            else -> senderProfile.global
        }

        // The phone-consultation sender wins over follow-up, and with neither the sender number is
        // an empty string.
        return XmsPreviewResult(
            plainText = xmsPreview?.preview ?: "",
            title = xmsPreview?.title,
            withPrefix = country == "KR",
            senderNumber = formatSenderNumber(profile?.phoneConsultation ?: profile?.followUp),
        )
    }

    private fun formatSenderNumber(sender: Sender?): String {
        val value = sender?.value ?: return ""
        // Non-e164Number senders are returned as stored, and parse or format failures also fall
        // back to the raw value.
        if (sender.type != "e164Number") return value
        return runCatching {
            val phoneNumber = PhoneNumberUtil.getInstance().parse(value, "")
            PhoneNumberUtil.getInstance().format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        }.getOrDefault(value)
    }

    private suspend fun resolveCountry(channelId: String, userChatId: String): String {
        val userChat = userChatRepository.fetchUserChat(channelId, userChatId) ?: return "Global"
        val user = userRepository.getUserById(userChat.userId)
        val phone = user?.mobileNumber ?: return "Global"
        // Prefix match on the stored number, so "+82…" gives KR and "+1…" gives NA. A missing
        // chat, user or number gives Global.
        return when {
            phone.startsWith("+82") -> "KR"
            phone.startsWith("+1") -> "NA"
            else -> "Global"
        }
    }
}
