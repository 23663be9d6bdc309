/*
 * Builds one UserChatEntry per UserChatItem, keeping the input order and count. Display names for
 * the message sender and the assignee come from a map of person id to name. Tag visibility depends
 * on the billing setting. The userId given at construction marks entries whose last message was
 * sent by that manager.
 */
package app.userchat.list

import app.billing.ChannelBillSetting
import app.extensions.orDefault
import app.tag.TagContainerElement
import app.tag2.toLibraryTagColor
import io.channel.desk.android.domain.enumerate.TagColor
import io.channel.desk.android.domain.model.ChatTag

/**
 * 매니저 이름 목록과 [ChannelBillSetting] 으로 [UserChatItem] 목록을 [UserChatEntry] 목록으로 매핑하는 람다
 */
internal class MapToUserChatEntryLambda(
    private val userChatItems: List<UserChatItem>,
    private val userId: String,
    private val chatTags: List<ChatTag>,
) : suspend (Map<String, String>, ChannelBillSetting) -> List<UserChatEntry> {

    /**
     * Each item is resolved independently against the same personNames and permissions. isMe is
     * true only when the message's personType is "manager" and its personId equals userId, so a
     * chat with no message gives false.
     */
    override suspend fun invoke(personNames: Map<String, String>, permissions: ChannelBillSetting): List<UserChatEntry> {
        return userChatItems.map { userChatItem ->
            val messageManagerName = getMessageManagerName(
                personType = userChatItem.message?.personType,
                personId = userChatItem.message?.personId,
                personNames = personNames
            )

            val assignedManagerName = getManagerName(
                managerId = userChatItem.userChat.assigneeId,
                personNames = personNames
            )

            val tags = getTagsOfUserChat(
                tagNames = userChatItem.userChat.tags,
                chatTags = chatTags,
                permissions = permissions
            )

            UserChatEntry(
                userChatItem = userChatItem,
                assignedManagerName = assignedManagerName,
                messageManagerName = messageManagerName,
                isMe = userChatItem.message?.personType == "manager" &&
                    userChatItem.message?.personId == userId,
                tagElements = tags
            )
        }
    }

    private fun getMessageManagerName(
        personType: String?,
        personId: String?,
        personNames: Map<String, String>
    ) = if (personType == "manager") {
        // Only manager senders get a name. A user sender, a null id or an id missing from
        // personNames all give null.
        personNames[personId]
    } else null

    /**
     * An unassigned chat or an assignee absent from personNames yields null, so the entry shows no
     * manager name.
     */
    private fun getManagerName(managerId: String?, personNames: Map<String, String>) = if (managerId != null) {
        personNames[managerId]
    } else {
        null
    }

    // 태그는 요금제 조건을 만족할 때만 표시합니다.
    private fun getTagsOfUserChat(
        tagNames: List<String>?,
        chatTags: List<ChatTag>,
        permissions: ChannelBillSetting
    ) = if (permissions.isBillPaid) {
        // Each tag name is looked up by exact name in chatTags, and the first match wins. With no
        // match, or no colorVariant, the color falls back to TagColor.Normal. For example, a tag
        // "vip" with no ChatTag named "vip" is drawn in the Normal color. A null tag list gives an
        // empty list.
        tagNames?.map { tagName ->
            val chatTag = chatTags.firstOrNull { it.name == tagName }
            TagContainerElement(
                name = tagName,
                color = chatTag?.colorVariant.orDefault(TagColor.Normal).toLibraryTagColor()
            )
        }.orEmpty()
    } else {
        // On an unpaid plan every chat gets an empty tag list, even when it has tag names.
        listOf()
    }
}
