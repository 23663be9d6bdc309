/*
 * Holds one chat message as a data class and keeps it current as related data arrives.
 * applyMessage replaces the message's own fields from a newer Message. update routes cached Refs
 * for bots, channels, bill settings, managers, users, root messages and operator status to private
 * with* helpers, and each helper copies only the fields that match. recipients lists the CacheKeys
 * whose Refs this item needs, which tells the caller which updates to pass into update. The
 * Factory builds an empty item keyed by message id, and the first newer Message fills it in.
 */
package log.content

import app.billing.BillStatus
import app.chat.messages.LinkPreview
import app.chat.messages.MessageAlfReferenceContentItem
import app.chat.messages.MessageThreadContentData
import app.chat.messages.RootMessageInfo
import app.chat.messages.Translation2
import app.extensions.ifTrue
import app.extensions.orDefault
import app.keys.CacheKey
import app.keys.Ref
import com.dordavel.channel.desk.android.model.entity.nameDesc.getName
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.PersonType
import io.channel.desk.android.domain.enumerate.WritingType
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Bot
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Ivr
import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.MessageAlfProgress
import io.channel.desk.android.domain.model.MessageAlfThread
import io.channel.desk.android.domain.model.MessageEmail
import io.channel.desk.android.domain.model.MessageMeet
import io.channel.desk.android.domain.model.MessageViewType
import io.channel.desk.android.domain.model.OperatorStatus
import io.channel.desk.android.domain.model.Reaction
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.User
import io.channel.desk.android.domain.model.WebPage
import io.channel.desk.android.domain.model.alias.Emoji
import io.channel.desk.android.domain.model.form.Form
import io.channel.desk.android.domain.model.ir.node.IrNode
import io.channel.desk.android.domain.model.ir.visitor.getBlocks
import io.channel.desk.android.domain.model.ir.visitor.mentionedManagerIds
import io.channel.desk.android.domain.model.ir.visitor.transformer.LocalizedManagerMentionTransformer
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * mentionedManagerIdAndNames maps each mentioned manager id to its last known display name, or to
 * an empty string while that name is unknown. editedAt and sendFailed have defaults, so callers
 * may omit them.
 */
data class ChatMessageItem(
    override val key: String,
    override val messageId: String,
    override val channelId: String,
    override val chatType: ChatType,
    override val chatId: String,
    override val personType: PersonType,
    override val personId: String,
    override val rootMessageId: String?,
    override val createdAt: Long,
    val whisper: Boolean,
    override val state: String?,
    val saved: Boolean,
    override val removed: Boolean,
    override val removedByNonWriter: Boolean,
    override val removedUserMessageByManager: Boolean,
    val isBroadcast: Boolean,
    override val irNode: IrNode?,
    val plainText: String?,
    override val language: String?,
    val clickSupportBotText: String?,
    val linkButtons: List<Button>?,
    override val files: List<RemoteAttachment>?,
    val webPageData: LinkPreview?,
    val webPage: WebPage?,
    val isInboundEmail: Boolean,
    override val email: MessageEmail?,
    override val reactions: List<Reaction>?,
    override val form: Form?,
    val alfReferenceExpanded: Boolean,
    val alfReferences: ImmutableList<MessageAlfReferenceContentItem>?,
    override val alfThread: MessageAlfThread?,
    val alfProgress: MessageAlfProgress?,
    override val meet: MessageMeet?,
    override val ivr: Ivr?,
    override val writingType: WritingType?,
    override val avatarUrl: String?,
    override val name: String?,
    override val isAi: Boolean,
    val aliasName: String?,
    override val displayAsChannel: Boolean,
    val status: Emoji?,
    override val userType: User.Type?,
    val userBlocked: Boolean?,
    val channelIsAvailable: Boolean,
    val billSetting: BillSetting?,
    val replyData: RootMessageInfo?,
    val threadData: MessageThreadContentData?,
    val translationState: Translation2?,
    val translatableState: MessageTranslationState?,
    override val operator: Boolean,
    override val operatorStatus: OperatorStatus?,
    val viewType: MessageViewType,
    val isImmutable: Boolean,
    val version: Long,
    val editedAt: Long? = null,
    val requestId: String?,
    val isAlfMessage: Boolean,
    val showUserAvatarUrl: Boolean,
    val showSent: Boolean,
    val userAvatarUrl: String?,
    val mentionedManagerIdAndNames: MutableMap<String, String>,
    val sendFailed: Boolean = false,
) : ChatMessage, MessageLogContent<ChatMessageItem> {

    // Serves aliasName. withManager sets it to the manager's name only when the message is shown
    // as the channel, and clears it otherwise.
    override val summary: String?
        get() {
            return aliasName
        }

    // Rebuilt on every read from billSetting and channelIsAvailable. withBillSetting and
    // withChannel keep both of these current.
    override val content: BillStatus?
        get() {
            return BillStatus.createBillStatusFor(this.billSetting, this.channelIsAvailable)
        }

    // Reports sendFailed, which is false unless the constructor caller sets it.
    override val isEdited: Boolean
        get() {
            return sendFailed
        }

    // True whenever an IR body exists and the message carries no meet, IVR or form. Files, email,
    // buttons and web pages are not checked here.
    val isPlainTextOnly: Boolean
        get() {
            return irNode != null
                    && meet == null
                    && ivr == null
                    && form == null
        }

    override val style: MessageTranslationState?
        get() = translatableState

    override val settings: MessageThreadContentData?
        get() = threadData

    override val buttons: List<Button>?
        get() = linkButtons

    // Lists the cache keys this item depends on, in a fixed order: person keys for author,
    // repliers and mentions, then channel, bill setting, root message and operator status. Each
    // key kind corresponds to one Ref branch handled in update.
    override val recipients: List<CacheKey>
        get() {
            return listOf(
                mentionRefs(),
                channelMetaRefs(),
                channelRefs(),
                rootMessageRefs(),
                userChatRefs()
            ).flatten()
        }

    override val label: String?
        get() = requestId

    override val isHidden: Boolean
        get() = true

    override val isPrivate: Boolean
        get() = whisper

    // isDeleted reads isBroadcast. withRootMessage tests this value before it fills replyData.
    override val isDeleted: Boolean
        get() = isBroadcast

    override val attachmentData: RootMessageInfo?
        get() = replyData

    override val description: String?
        get() = clickSupportBotText

    override val preview: Translation2?
        get() = translationState

    override val subject: Emoji?
        get() = status

    override val isReadOnly: Boolean
        get() = isInboundEmail

    override val info: LinkPreview?
        get() = webPageData

    override val isWelcome: Boolean
        get() = saved

    // An alf message's text-less label and the edit menu's exclusion read this as the system flag.
    override val isSystem: Boolean
        get() = isAlfMessage

    override val isPinned: Boolean
        get() = isImmutable

    override val flow: ImmutableList<MessageAlfReferenceContentItem>?
        get() = alfReferences

    // Only a manager's message in a user chat asks for operator status. This matches the manager
    // check in withOperatorStatus, which ignores every other author.
    private fun userChatRefs(): List<CacheKey> {
        if (
            personType == PersonType.Manager
            && chatType == ChatType.UserChat
        ) {
            return listOf(
                CacheKey.OperatorStatusKey(personId)
            )
        }

        return emptyList()
    }

    // Builds keys for the author, up to five thread repliers and every mentioned manager. Example:
    // author manager m1, repliers [m1, m2] and mentions {m3} give [m1, m2, m1, m3] before
    // distinct. If PersonKey compares by value, distinct reduces this to [m1, m2, m3].
    private fun mentionRefs(): List<CacheKey> {
        val personKey = CacheKey.PersonKey(personType, personId)
        val fromReplies = threadData
            ?.repliedManagerIds
            ?.take(5)
            .orEmpty()
            .map { CacheKey.PersonKey(PersonType.Manager, it) }
        val fromMentions = mentionedManagerIdAndNames
            .keys
            .map { CacheKey.PersonKey(PersonType.Manager, it) }

        return (fromReplies + personKey + fromMentions).distinct()
    }

    // A message that is not a reply yields no key, so no RootMessage ref is requested for it.
    private fun rootMessageRefs(): List<CacheKey> {
        return if (rootMessageId != null) {
            listOf(
                CacheKey.RootMessageKey(channelId, chatType, chatId, rootMessageId)
            )
        } else {
            emptyList()
        }
    }

    private fun channelRefs(): List<CacheKey> {
        return listOf(CacheKey.BillSettingKey(channelId))
    }

    private fun channelMetaRefs(): List<CacheKey> {
        return listOf(CacheKey.ChannelKey(channelId))
    }

    // Bill settings for other channels are ignored. A null billSetting for this channel still
    // replaces the stored one.
    private fun withBillSetting(channelId: String, billSetting: BillSetting?): ChatMessageItem {
        return if (this.channelId == channelId) {
            copy(billSetting = billSetting)
        } else {
            this
        }
    }

    private fun withBot(bot: Bot): ChatMessageItem {
        return if (personType == PersonType.Bot && personId == bot.id) {
            copy(
                avatarUrl = bot.avatarUrl,
                name = bot.getName(),
                isAi = bot.isAi
            )
        } else {
            this
        }
    }

    // Any ref for this channel refreshes availability. The channel's avatar and name replace the
    // author's only when displayAsChannel is set, and a null channel name is stored as an empty
    // string.
    private fun withChannel(channel: Channel): ChatMessageItem {
        return when {
            channel.id != channelId -> {
                this
            }

            displayAsChannel -> {
                val avatarUrl = channel.avatarUrl
                val name = channel.getName()

                copy(
                    avatarUrl = avatarUrl,
                    name = name.orEmpty(),
                    channelIsAvailable = channel.isAvailable
                )
            }

            else -> {
                copy(channelIsAvailable = channel.isAvailable)
            }
        }
    }

    // Refreshes three things, each on top of the previous copy: the author's profile, the
    // mentioned name in the body, and the thread reply avatars. The local version holds the
    // manager's name, or an empty string when getName yields null.
    private fun withManager(manager: Manager): ChatMessageItem {
        val version = manager.getName().orEmpty()

        var updated = when {
            personType == PersonType.Manager && personId == manager.id -> {
                // When shown as the channel, the name and avatar stay as withChannel set them. The
                // manager's name goes to aliasName, which summary returns.
                if (displayAsChannel) {
                    copy(
                        aliasName = version,
                        status = manager.statusEmoji?.let(::Emoji),
                        operator = manager.operator,
                    )
                } else {
                    // When shown as the manager, the avatar and name come from the manager and
                    // aliasName is cleared.
                    copy(
                        avatarUrl = manager.avatarUrl,
                        name = version,
                        aliasName = null,
                        status = manager.statusEmoji?.let(::Emoji),
                        operator = manager.operator,
                    )
                }
            }

            else -> {
                this
            }
        }

        // A renamed mentioned manager is rewritten in the message body.
        if (mentionedManagerIdAndNames[manager.id] != version) {
            // copy shares this map by reference, so the write is seen by this item, by updated and
            // by any other copy. The transform that follows rewrites mentions of this one manager
            // only.
            mentionedManagerIdAndNames[manager.id] = version
            updated = updated.copy(
                irNode = irNode?.transform(
                    transformer = LocalizedManagerMentionTransformer(
                        managerIdAndNames = mapOf(
                            manager.id to version
                        )
                    )
                ))
        }

        // Avatars are stored in parallel to repliedManagerIds, and only the slot whose index holds
        // this manager's id gets the new avatar. Example: ids [a, b, c] with avatars [null, null,
        // null] and manager b yield [null, urlB, null]. Without thread data, updated is returned
        // as it is.
        return threadData?.let {
            val profileReplies = it.repliedManagerAvatars.mapIndexed { index, profile ->
                when (it.repliedManagerIds.getOrNull(index) == manager.id) {
                    true -> manager.avatarUrl
                    false -> profile
                }
            }

            updated.copy(
                threadData = it.copy(
                    repliedManagerAvatars = profileReplies
                )
            )
        } ?: updated
    }

    private fun withOperatorStatus(operatorStatus: OperatorStatus): ChatMessageItem {
        return if (personType == PersonType.Manager && personId == operatorStatus.managerId) {
            copy(operatorStatus = operatorStatus)
        } else {
            this
        }
    }

    // Fills replyData from the root message only when its id matches rootMessageId and isDeleted
    // is true. isDeleted reads isBroadcast.
    private fun withRootMessage(rootMessage: Message): ChatMessageItem {
        return if (rootMessage.id == rootMessageId && isDeleted) {
            copy(replyData = RootMessageInfo.create(rootMessage))
        } else {
            this
        }
    }

    // User fields are copied only for a user-authored message from this user. After that,
    // userBlocked holds the user's blocked state.
    private fun withUser(user: User): ChatMessageItem {
        return when {
            personType == PersonType.User && personId == user.id -> {
                copy(
                    avatarUrl = user.avatarUrl,
                    name = user.name,
                    userType = user.type,
                    userBlocked = user.blocked
                )
            }

            else -> {
                this
            }
        }
    }

    fun isAlfReferenceExpandedCheck(): Boolean {
        return alfReferenceExpanded
    }

    // Applies a Message only when it has this id and a strictly greater version, with a null
    // version counting as 0. Example: stored version 3 accepts version 4 and ignores 3 or null.
    // Fields the copy omits, such as key, saved, name, avatarUrl, aliasName and operatorStatus,
    // keep the values that earlier refs set.
    override fun applyMessage(message: Message): ChatMessageItem {
        return if (
            message.id == messageId
            && message.version
                .orDefault(0L)
            > version
        ) {
            // Every id mentioned in the new body keeps its known name, or gets an empty string
            // until a Manager ref supplies one. Ids no longer mentioned are left out of the new
            // map, which replaces the old one.
            val mentionedIds =
                (message.node?.mentionedManagerIds ?: emptySet()).associateWith { id ->
                    return@associateWith mentionedManagerIdAndNames[id] ?: ""
                }

            // Conditions inside these arguments read this item's old values, because the arguments
            // are evaluated before the new copy exists. The translation check, for example,
            // compares against the old editedAt and irNode.
            copy(
                messageId = message.id,
                channelId = message.channelId,
                chatType = message.chatType,
                chatId = message.chatId,
                personType = PersonType.fromString(message.personType),
                personId = message.personId,
                rootMessageId = message.rootMessageId,
                createdAt = message.createdAt.orDefault(0L),
                whisper = message.isWhisper,
                removed = message.removed,
                removedByNonWriter = message.removedByNonWriter,
                removedUserMessageByManager = message.removedUserMessageByManager,
                state = message.state,
                isBroadcast = message.broadcastedMsg == true,
                irNode = message.node?.transform(
                    transformer = LocalizedManagerMentionTransformer(managerIdAndNames = mentionedIds)
                ),
                plainText = message.plainText,
                language = message.language,
                clickSupportBotText = message.plainText?.takeIf { message.workflowButton == true },
                linkButtons = message.buttons,
                files = message.files,

                webPageData = LinkPreview.fromWebPage(message.webPage),
                isInboundEmail = message.email != null,
                email = message.email,
                webPage = message.webPage,
                reactions = message.reactions,
                form = message.form,
                isAlfMessage = message.alf != null,
                alfReferences = message.alf?.references?.map { ref ->
                    MessageAlfReferenceContentItem(
                        title = ref.title,
                        type = ref.type,
                        url = ref.url,
                        index = ref.index,
                        publishedUrl = ref.publishedUrl,
                        data = ref.data?.let {
                            // Reference data is copied field by field. When the message has no
                            // references, the list becomes null rather than empty.
                            MessageAlfReferenceContentItem.Data(
                                spaceId = it.spaceId,
                                faqId = it.faqId,
                                articleId = it.articleId,
                                revisionId = it.revisionId,
                                language = it.language
                            )
                        }
                    )
                }?.takeIf(List<*>::isNotEmpty)?.toImmutableList(),
                alfThread = message.alfThread,
                alfProgress = message.alfProgress,
                meet = message.meet,
                ivr = message.ivr,
                writingType = message.writingType,
                displayAsChannel = message.displayAsChannel,
                threadData = message.thread?.run {
                    // Reply avatars start as nulls, at most five of them, the same cap that
                    // mentionRefs uses. withManager fills each slot when that manager's ref
                    // arrives.
                    MessageThreadContentData(
                        id = id,
                        repliedManagerIds = repliedManagerIds,
                        repliedManagerAvatars = MutableList(repliedManagerIds.size.coerceAtMost(5)) { null },
                        replyCount = replyCount
                    )
                },
                editedAt = message.editedAt,
                viewType = message.viewType,
                isImmutable = message.isImmutable(),
                version = message.version.orDefault(0L),
                requestId = message.requestId,
                // The translation is dropped once an edit changed the message content.
                translationState = (message.editedAt != editedAt
                        && message.blocks != irNode?.getBlocks())
                    .ifTrue(null, translationState),
                mentionedManagerIdAndNames = mentionedIds.toMutableMap(),
            )
        } else {
            this
        }
    }

    // Each helper returns this unchanged when the ref concerns another entity, and any other Ref
    // type is ignored. Callers can therefore pass in every ref for the keys in recipients.
    override fun update(ref: Ref): ChatMessageItem {
        return when (ref) {
            is Ref.BotRef -> withBot(ref.bot)
            is Ref.ChannelRef -> withChannel(ref.channel)
            is Ref.BillSettingRef -> withBillSetting(ref.channelId, ref.billSetting)
            is Ref.ManagerRef -> withManager(ref.manager)
            is Ref.MessageRef -> withRootMessage(ref.message)
            is Ref.UserRef -> withUser(ref.user)
            is Ref.OperatorStatusRef -> withOperatorStatus(ref.operatorStatus)
            else -> this
        }
    }

    companion object Factory {

        /**
         * Builds an empty item for a message id. The key falls back to the id, the ids are empty
         * strings and version is 0, so the first Message with this id and a version above 0 fills
         * the item through applyMessage. Each call gets its own HashMap for mentions.
         */
        fun create(messageId: String, key: String?): ChatMessageItem {
            return ChatMessageItem(
                key = key ?: messageId,
                messageId = messageId,
                channelId = "",
                createdAt = 0,
                personId = "",
                personType = PersonType.Manager,
                chatId = "",
                chatType = ChatType.Group,
                rootMessageId = null,
                whisper = false,
                saved = false,
                removed = false,
                removedByNonWriter = false,
                removedUserMessageByManager = false,
                isBroadcast = false,
                state = null,
                irNode = null,
                plainText = null,
                language = null,
                clickSupportBotText = null,
                linkButtons = null,
                files = null,
                webPageData = null,
                webPage = null,
                email = null,
                reactions = null,
                form = null,
                alfReferences = null,
                alfThread = null,
                alfProgress = null,
                meet = null,
                ivr = null,
                writingType = WritingType.Standard,
                isInboundEmail = false,
                avatarUrl = null,
                userType = null,
                userBlocked = null,
                channelIsAvailable = false,
                billSetting = null,
                name = null,
                isAi = false,
                aliasName = null,
                status = null,
                version = 0,
                replyData = null,
                threadData = null,
                translationState = null,
                viewType = MessageViewType.Stream,
                isImmutable = false,
                requestId = null,
                isAlfMessage = false,
                alfReferenceExpanded = false,
                showUserAvatarUrl = false,
                showSent = false,
                translatableState = MessageTranslationState.Hide,
                displayAsChannel = false,
                operator = false,
                operatorStatus = null,
                userAvatarUrl = null,
                mentionedManagerIdAndNames = HashMap(),
                sendFailed = false
            )
        }
    }
}
