/*
 * Turns a user chat and its related data into an ordered list of rows for a chat detail screen,
 * one row per watched schema key. The companion's buildItems walks the watched keys. Keys starting
 * with "profile" resolve against the profile schemas and read the chat profile map. Other keys
 * resolve against the primitive schemas, and findRawValue picks the matching chat field. Each raw
 * value then passes through toDisplayValue, which yields either plain text or a translation key.
 * List-typed fields and the primitive "tags" key become Tags rows; everything else becomes a
 * Normal row.
 */
package com.dordavel.channel.desk.android.presentation.feature.user_chat_detail

import com.dordavel.channel.desk.android.enumerate.Messenger
import com.dordavel.channel.desk.android.enumerate.UserSchemaIcon
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.enumerate.nameTranslateKey
import com.dordavel.channel.desk.android.enumerate.userChatPriorityTranslationKey
import com.dordavel.channel.desk.android.model.api.PrimitiveSchema
import com.dordavel.channel.desk.android.model.api.UserChatGoal
import com.dordavel.channel.desk.android.model.api.UserChatProfileSchema
import app.util2.DateFormatType
import app.util2.TextFormatter2
import app.util2.TextOption
import app.util2.TimeUtils2
import io.channel.desk.android.domain.enumerate.DataType
import io.channel.desk.android.domain.enumerate.GoalState
import io.channel.desk.android.domain.enumerate.MarketingType
import io.channel.desk.android.domain.enumerate.MissedReason
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.ChatTag
import io.channel.desk.android.domain.model.UserChat
import io.channel.desk.android.domain.model.Workflow
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import marketing.MarketingInfo
import app.medium.MediumIdentity
import app.tag.TagContainerElement
import app.tag2.toLibraryTagColor
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.TextRes

/**
 * Every row carries the schema key, label, data type, icon and whether it came from a primitive
 * schema rather than a profile schema; subclasses decide visibility.
 */
sealed class UserChatSchemaItem {
    abstract val key: String
    abstract val name: String
    abstract val dataType: DataType
    abstract val icon: UserSchemaIcon
    abstract val isPrimitive: Boolean

    /**
     * Recomputed from dataType on every read, so it always agrees with the row's current data
     * type.
     */
    val valueType: ValueType
        get() = ValueType.Companion.fromDataType(dataType)

    abstract val isDisplayed: Boolean

    data class Normal(
        override val key: String,
        override val name: String,
        override val dataType: DataType,
        val value: Value?,
        override val icon: UserSchemaIcon,
        override val isPrimitive: Boolean
    ) : UserChatSchemaItem()
    {
        /**
         * A row value is either literal text, already formatted, or a TextRes that the UI still
         * has to resolve; a null value means nothing could be shown.
         */
        sealed interface Value {
            data class Text(val value: String) : Value
            data class Key(val key: TextRes) : Value
        }

        /**
         * Profile rows keyed "csat" or "csatComment" stay hidden, while every other profile row is
         * shown.
         */
        override val isDisplayed: Boolean
            get() = when {
                isPrimitive -> isDescription // of the primitive items only the description is displayed
                else -> key !in listOf("csat", "csatComment")
            }

        val isDescription: Boolean
            get() = key == "description"
    }

    data class Tags(
        override val key: String,
        override val name: String,
        override val dataType: DataType,
        val tags: ImmutableList<TagContainerElement>,
        override val icon: UserSchemaIcon,
        override val isPrimitive: Boolean
    ) : UserChatSchemaItem() {
        /**
         * Tag rows are always displayed, even when their tag list is empty.
         */
        override val isDisplayed = true
    }

    /**
     * Wraps elapsed-time fields so that the Datetime branch of toDisplayValue can tell a duration
     * apart from a Long timestamp and format it as elapsed time.
     */
    private data class Duration(val value: Long)

    companion object {
        /**
         * Only these two data types turn a profile field into a Tags row; every other type becomes
         * a Normal row.
         */
        private fun isListType(type: DataType): Boolean = type == DataType.List || type == DataType.ListOfNumber

        /**
         * Maps a primitive schema key to its raw value, which may be a String, enum, Long,
         * Duration, TextRes or list. A key with no branch, or a null key, yields null, and
         * buildItems then builds a row with no value.
         */
        private fun findRawValue(
            userChat: UserChat,
            convertedTags: List<ChatTag>,
            marketing: MarketingInfo?,
            userChatGoals: List<UserChatGoal>,
            workflow: Workflow?,
            watch: PrimitiveSchema,
            channelMediums: List<MediumIdentity>,
        ): Any? {
            return when (watch.key) {
                "description" -> userChat.description
                "priority" -> userChat.priority?.userChatPriorityTranslationKey
                "state" -> userChat.state
                "missedReason" -> userChat.missedReason
                "tags" -> convertedTags
                "goalState" -> {
                    // A Waiting goal state with no goals for this chat is reported as None, so the
                    // row does not show a pending goal.
                    val state = userChat.goalState
                        if (state == GoalState.Waiting && userChatGoals.isEmpty()) {
                            GoalState.None
                        } else {
                            state
                        }
                }
                "goalEventName" -> userChat.goalEventName
                "goalCheckedAt" -> userChat.goalCheckedAt
                "openedAt" -> userChat.openedAt
                "firstOpenedAt" -> userChat.firstOpenedAt
                "closedAt" -> userChat.closedAt
                "waitingTime" -> userChat.waitingTime?.let{Duration(it.toLong())}
                "resoultionTime" -> userChat.resolutionTime?.let{Duration(it.toLong())}

                "operationWaitingTime" -> userChat.operationWaitingTime?.let{Duration(it.toLong())}
                "operationAvgReplyTime" -> userChat.operationAvgReplyTime?.let{Duration(it.toLong())}
                "operationresoultionTime" -> userChat.operationResolutionTime?.let{Duration(it.toLong())}
                "avgReplyTime" -> userChat.avgReplyTime?.let{Duration(it.toLong())}
                // csat values are read from the chat profile
                "csat" -> userChat.profile?.get(watch.key)
                "csatComment" -> userChat.profile?.get(watch.key)
                "mediumKey" -> {
                    // The first channel medium whose mediumKey matches is used. App mediums give
                    // their title, while primitive mediums give a Messenger, which toDisplayValue
                    // later turns into a name translation key. If no medium matches, the result is
                    // null.
                    when (val medium = channelMediums.firstOrNull { it.mediumKey == userChat.mediumKey }) {
                        is MediumIdentity.AppMedium -> medium.medium.title
                        is MediumIdentity.PrimitiveMedium -> medium.messenger
                        null -> null
                    }
                }
                "mediumProfile.mediumSenderId" -> userChat.mediumProfile?.get("mediumSenderId")
                "mediumProfile.mediumSenderName" -> userChat.mediumProfile?.get("mediumSenderName")
                "source.workflow.id" -> workflow?.name
                "source.page" -> userChat.source?.page
                "source.marketing.type" -> marketing?.type?.let{ t ->
                    when (t) {
                        // These entries return label resources instead of the marketing type
                        // itself, so toDisplayValue's String branch passes them through unchanged.
                        MarketingType.Campaign -> Defaults.instance.chat.source.marketing.campaign
                        MarketingType.OneTimeMsg -> Defaults.instance.chat.source.marketing.oneTimeMsg
                    }
                }
                "source.marketing.id" -> marketing?.id
                else -> null
            }
        }

        /**
         * Formats the value according to the schema's data type, not the value's own type, so a
         * mismatch such as a String under DataType.Number gives null. Only a String or TextRes
         * result becomes a Value; anything else, including null from an unmapped case, gives a row
         * without a value.
         */
        private fun toDisplayValue(type: DataType, value: Any?): Normal.Value? {
            val rawString: Any? = when (type) {
                // Any Number is accepted and formatted from its toString form, so an Int 1200 and
                // a Double 1200.0 reach the formatter as different strings.
                DataType.Number -> (value as? Number)?.let { TextFormatter2.stripTrailingZeroSuffix(it.toString()) }
                DataType.String -> when (value) {
                    null -> null
                    is String -> value
                    is GoalState -> {
                        when (value) {
                            GoalState.Achieved -> Defaults.instance.chatDetail.goal.state.achieved
                            GoalState.NotAchieved -> Defaults.instance.chatDetail.goal.state.notAchieved
                            GoalState.Waiting -> Defaults.instance.chatDetail.goal.state.waiting
                            GoalState.None -> Defaults.instance.chatDetail.goal.state.none
                        }
                    }
                    is UserChatState -> {
                        when (value) {
                            UserChatState.Initial -> Defaults.instance.chat.state.userChatState.initial
                            UserChatState.Opened -> Defaults.instance.chat.state.userChatState.opened
                            UserChatState.Queued -> Defaults.instance.chat.state.userChatState.queued
                            UserChatState.Snoozed -> Defaults.instance.chat.state.userChatState.snoozed
                            UserChatState.Missed -> Defaults.instance.chat.state.userChatState.missed
                            UserChatState.Closed -> Defaults.instance.chat.state.userChatState.closed
                        }
                    }
                    is Messenger -> value.nameTranslateKey
                    is MissedReason -> {
                        when (value) {
                            MissedReason.NotInOperation -> Defaults.instance.chatDetail.missedReason.notInOperation
                            MissedReason.UserLeft -> Defaults.instance.chatDetail.missedReason.userLeft
                            MissedReason.RingTimeOver -> Defaults.instance.chatDetail.missedReason.ringTimeOver
                            MissedReason.NoOperator -> Defaults.instance.chatDetail.missedReason.noOperator
                            MissedReason.ExceededQueue -> Defaults.instance.chatDetail.missedReason.exceededQueue
                            MissedReason.AbandonedInQueue -> Defaults.instance.chatDetail.missedReason.abandonedInQueue
                            MissedReason.Workflow -> Defaults.instance.chatDetail.missedReason.workflow
                            MissedReason.InboundRateLimit -> Defaults.instance.chatDetail.missedReason.inboundRateLimit
                            MissedReason.NoFallbackClient -> Defaults.instance.chatDetail.missedReason.noFallbackClient
                            MissedReason.RejectedByOperator -> Defaults.instance.chatDetail.missedReason.rejectedByOperator
                            MissedReason.UserLeftInGreeting -> Defaults.instance.chatDetail.missedReason.userLeftInGreeting
                            MissedReason.UserLeftInIvrWithoutInput -> Defaults.instance.chatDetail.missedReason.userLeftInIvrWithoutInput
                            MissedReason.UserLeftInIvr -> Defaults.instance.chatDetail.missedReason.userLeftInIvr
                            MissedReason.UserLeftInQueued -> Defaults.instance.chatDetail.missedReason.userLeftInQueued
                            MissedReason.UserLeftInWaitingManager -> Defaults.instance.chatDetail.missedReason.userLeftInWaitingManager
                            MissedReason.WfInputTimeout -> Defaults.instance.chatDetail.missedReason.wfInputTimeout
                            MissedReason.WfVoiceMail -> Defaults.instance.chatDetail.missedReason.wfVoiceMail
                            MissedReason.WfEndCall -> Defaults.instance.chatDetail.missedReason.wfEndCall
                            // RateLimit has no label, so a chat missed for this reason shows the
                            // row without a value.
                            MissedReason.RateLimit -> null
                        }
                    }
                    is TextRes -> value
                    else -> value.toString()
                }
                // Non-Boolean values under this type, such as the string "true", are not converted
                // and give null.
                DataType.Boolean -> (value as? Boolean)?.let{TextFormatter2.formatBoolean(it, TextOption.Capitalize)}
                // Only string dates are formatted; a Long under DataType.Date gives null.
                DataType.Date -> (value as? String)?.let { TimeUtils2.formatDateString(it, dateFormatStrategy = DateFormatType.Iso) }
                // Strings pass through unformatted, Long values are formatted as date and time,
                // and Duration values from the elapsed-time fields are formatted as elapsed time.
                // For example, a waitingTime of 90 becomes Duration(90L) and reaches
                // formatElapsedTime(90).
                DataType.Datetime -> {
                    when (value) {
                        is String -> value
                        is Long -> TimeUtils2.formatDateAndTimeInApp(value, DateFormatType.Iso)
                        is Duration -> TimeUtils2.formatElapsedTime(value.value)
                        else -> null
                    }
                }
                // List types normally reach buildItems' Tags path instead, so this fallback only
                // covers list-typed primitive keys and Unknown values, shown through toString.
                DataType.List, DataType.ListOfNumber, DataType.Unknown -> value?.toString()
            }

            // Branches that produced something other than a String or TextRes are dropped here, so
            // the row shows no value.
            return when (rawString) {
                is String -> Normal.Value.Text(rawString)
                is TextRes-> Normal.Value.Key(rawString)
                else -> null
            }
        }

        /**
         * The rows follow the order of schemaWatches. A key with no matching primitive or profile
         * schema is skipped through mapNotNull rather than shown as an empty row.
         */
        fun buildItems(
            userChat: UserChat,
            chatTags: List<ChatTag>,
            marketing: MarketingInfo?,
            workflow: Workflow?,
            schemaWatches: List<String>,
            goals: List<UserChatGoal>,
            primitiveSchemas: Map<String, PrimitiveSchema>,
            profileSchemas: Map<String, UserChatProfileSchema>,
            channelMediums: List<MediumIdentity>,
        ): ImmutableList<UserChatSchemaItem> {

            return schemaWatches.mapNotNull { key ->
                if (key.startsWith("profile")) {
                    // This strips the "profile." prefix, so "profile.plan" looks up "plan". A key
                    // such as "profileX" that has no dot is looked up unchanged and is usually
                    // skipped.
                    val profileKey = key.replace("profile.", "")
                    val profile = profileSchemas[profileKey]
                    profile?.let { prof ->
                        val name = prof.displayName
                        val value: Any? = userChat.profile?.get(prof.key)

                        // Each list element becomes a tag labelled by its toString. A value that
                        // is missing or not a List gives an empty tag list rather than dropping
                        // the row.
                        if (isListType(prof.type)) {
                            Tags(
                                key = prof.key,
                                name = name,
                                dataType = prof.type,
                                tags = (value as? List<*>)?.map { TagContainerElement(it.toString()) }?.toImmutableList() ?: persistentListOf(),
                                icon = prof.icon,
                                isPrimitive = false,
                            )
                        } else {
                            Normal(
                                key = prof.key,
                                name = name,
                                dataType = prof.type,
                                value = toDisplayValue(prof.type, value),
                                icon = prof.icon,
                                isPrimitive = false,
                            )
                        }
                    }
                } else {
                    val prim = primitiveSchemas[key]
                    prim?.let { watch ->
                        val watchKey = watch.key.orEmpty()
                        // A null schema key or name becomes an empty string, and an empty key can
                        // never match the "tags" branch below.
                        val watchName = watch.name.orEmpty()
                        // The raw value is computed before the tags check, but the Tags row below
                        // is built from userChat.tags and chatTags, not from this value.
                        val value = findRawValue(userChat, chatTags, marketing, goals, workflow, watch, channelMediums)

                        // The primitive "tags" key is special-cased by key, not by data type,
                        // because its chips need colors taken from the matching ChatTag objects.
                        if (watchKey == "tags") {
                            // Chip order follows the chat's own tag names. Names with no ChatTag
                            // of the same name are dropped, and a name listed twice yields two
                            // chips.
                            val tagsByName = userChat.tags.orEmpty()
                                .mapNotNull { tagName -> chatTags.find{ it.name == tagName} }
                            Tags(
                                key = watchKey,
                                name = watchName,
                                dataType = watch.type,
                                tags = tagsByName.map{TagContainerElement(it.name, it.colorVariant.toLibraryTagColor())}.toImmutableList(),
                                icon = watch.icon,
                                isPrimitive = true,
                            )
                        } else {
                            // Primitive rows are built even when the value is null, and their
                            // visibility is left to isDisplayed, which hides everything except the
                            // description.
                            Normal(
                                key = watchKey,
                                name = watchName,
                                dataType =  watch.type,
                                value = toDisplayValue(watch.type, value),
                                icon = watch.icon,
                                isPrimitive = true
                            )
                        }
                    }
                }
            }.toImmutableList()
        }
    }
}
