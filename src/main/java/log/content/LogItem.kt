/*
 * Holds one log message as an immutable item and produces new copies as data arrives. applyMessage
 * rebuilds the author, time, content and trigger from a newer Message. update sets the display
 * name when a ref matches the author, and it always hands the ref on to the content and the
 * trigger.
 */
package log.content

import app.extensions.orDefault
import app.keys.CacheKey
import app.keys.Ref
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.model.Message

data class LogItem(
    override val messageId: String,
    private val personType: PersonType,
    private val personId: String,
    override val name: String?,
    override val createdAt: Long,
    val content: LogContent,
    val trigger: LogTrigger?,
    val version: Int
) : LogItemBase, LogMetadata, MessageLogContent<LogItem> {

    fun getPersonType() = personType
    fun getPersonId() = personId

    override val key: String
        get() = messageId

    /**
     * The author's key comes first, then the keys from the content and the trigger. A null trigger
     * adds nothing.
     */
    override val recipients: List<CacheKey>
        get() = listOf(
            CacheKey.PersonKey(personType, personId),
        ) + content.getRefs() + (trigger?.getReferences() ?: emptyList())

    override val label: String?
        get() = null

    override val isHidden: Boolean
        get() = true

    // Only a newer version of the same message replaces this item.
    override fun applyMessage(message: Message): LogItem =
        if (message.id == messageId && message.version.orDefault(0L) > version) {
            // A missing createdAt becomes 0. A missing message version counts as 0, so it never
            // replaces a stored version of 0 or more. Version 3 replaces stored version 2, but
            // version 2 does not replace version 2.
            val createdAt = message.createdAt.orDefault(0L)
            copy(
                personType = PersonType.fromString(message.personType),
                personId = message.personId,
                createdAt = createdAt,
                content = LogContent.create(
                    message.log,
                    PersonType.fromString(message.personType),
                    message.personId
                ),
                trigger = LogTrigger(
                    message.log?.triggerType,
                    message.log?.triggerId
                )
            )
        } else this

    override fun update(ref: Ref): LogItem {
        // Only a manager, user or bot ref changes the name, and only when both its type and its id
        // match this log's author.
        val personInfo = when (ref) {
            is Ref.ManagerRef -> {
                if (personType == PersonType.Manager && personId == ref.manager.id) copy(
                    name = ref.manager.getName()
                )else
                    this
            }
            is Ref.UserRef -> {
                if (personType == PersonType.User && personId == ref.user.id) copy(
                    name = ref.user.name
                ) else this
            }
            is Ref.BotRef -> {
                if (personType == PersonType.Bot && personId == ref.bot.id) copy(
                    name = ref.bot.getName()
                ) else this
            }
            else -> this
        }
        // Content and trigger get every ref, even one that did not match the author, so that their
        // own references stay current.
        return personInfo.copy(content = content.withRef(ref), trigger = trigger?.applyRef(ref))
    }

    companion object Factory {
        /**
         * Placeholder for a message that has not loaded yet: empty person id, version 0 and
         * UnknownLogContent. Any Message with the same id and a version above 0 replaces it
         * through applyMessage.
         */
        fun create(messageId: String): LogItem = LogItem(
            messageId,
            PersonType.Manager,
            "", null, 0, UnknownLogContent, null, 0
        )
    }


}
