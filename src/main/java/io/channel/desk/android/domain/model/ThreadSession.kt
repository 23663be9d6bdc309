package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.entity.PersonEntity
import io.channel.desk.android.domain.entity.SessionEntity
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.WatchType
import kotlinx.serialization.Serializable

/**
 * 스레드 알림 및 읽음을 관리하는 세션
 */
@Serializable
class ThreadSession(
    var id: String,
    var key: String? = null,
    var threadId: String? = null,
    override var channelId: String,
    override val chatType: ChatType,
    override var chatId: String,
    override val personType: String? = null,
    override val personId: String? = null,
    override val alert: Int? = null,
    override val unread: Int? = null,
    override val readAt: Long? = null,
    override val watch: WatchType = WatchType.Default,
    var updatedAt: Long? = null,
    var createdAt: Long? = null,
    var version: Long? = null,

    var allMentionImportant: Boolean? = null,       // 그룹대상 멘션 강조

    ) : SessionEntity, ChannelChatEntity, PersonEntity {
    /**
     * 파라미터로 넘어오는 personType과 personId가 이 객체의 personType과 personId와 동일한지 검사합니다.
     */
    fun isOwnedBy(personType: String?, personId: String?): Boolean =
        personType == this.personType && personId == this.personId
}
