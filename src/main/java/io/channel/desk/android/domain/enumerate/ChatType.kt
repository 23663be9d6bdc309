/*
 * Classifies chats as group, direct or user chat, with boolean helpers for each kind. It converts
 * a type to and from three string forms: the serial name, a hyphenated URL segment and an
 * underscored web URL segment. Each when block is exhaustive and has no else branch, so adding an
 * entry stops compilation until every property and converter handles it.
 */
package io.channel.desk.android.domain.enumerate

import quadedex.serialNameOrNull
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * 채팅 타입 정의.
 *
 * 1. Group(Team Chat): 팀원끼리만 대화하는 그룹 채팅 공간
 * 2. DirectChat(Team Chat): 1:1 채팅 또는 자신과의 채팅
 * 3. UserChat(User Chat): 고객과의 채팅 방
 */
@Serializable
enum class ChatType {
    @SerialName("group")
    Group,

    @SerialName("directChat")
    DirectChat,

    @SerialName("userChat")
    UserChat,
    ;

    /**
     * [Group]과 [DirectChat] 모두 팀원끼리 대화하는 채팅 방으로 간주하고 그 여부를 반환합니다.
     *
     * Usually used with [isUserChat].
     *
     * ```kotlin
     * // Check if the chat type is among the Team Chats.
     * if (chat.isTeamChat) {
     *     // Run Team Chat logic
     * }
     * ```
     */
    val isTeamChat: Boolean
        get() = when (this) {
            // Group and DirectChat share true here, so isTeamChat is the exact opposite of
            // isUserChat for every current entry.
            Group -> true
            DirectChat -> true
            UserChat -> false
        }

    /**
     * 사용자 채팅이 아닌 팀 채팅의 경우 `true`를 반환합니다.
     *
     * Usually used with [isTeamChat] and [isUserChat].
     *
     * ```kotlin
     * // Checks if the chat is not a user chat.
     * if (chat.type.isNotUserChat) {
     *     // Call some function
     * }
     * ```
     */
    val isNotUserChat: Boolean
        get() = !isUserChat

    /**
     * 사용자 채팅 여부를 반환합니다.
     *
     * Usually used with [isTeamChat] and [isNotUserChat].
     *
     * ```kotlin
     * when {
     *     // if [chat] is [ChatType.UserChat]
     *     chat.type.isUserChat -> UserChatScreen(entity = chat)
     *
     *     // if [chat] is [ChatType.Group]
     *     chat.type.isGroup -> GroupChatScreen(entity = chat)
     *
     *     // If [chat] is [ChatType.DirectChat]
     *     chat.type.isDirectChat -> DirectChatScreen(entity = chat)
     * }
     * ```
     *
     * ```kotlin
     * // Filter out non-user chats.
     * val userChats = chats.filter { chat -> chat.type.isUserChat }
     * ```
     *
     * ```kotlin
     * // Check if the current chat is a user chat.
     * if (viewModel.isUserChat) {
     *   // Do something
     * }
     * ```
     */
    val isUserChat: Boolean
        get() = when (this) {
            // isNotUserChat negates this property, so it matches isTeamChat for every current
            // entry.
            Group -> false
            DirectChat -> false
            UserChat -> true
        }

    /**
     * 주어진 [ChatType]이 [DirectChat]이면 true를 반환합니다.
     *
     * ```kotlin
     * when (chat.type) {
     *     // If the chat is a direct chat,
     *     chat.type.isDirectChat -> TODO() // run something
     * }
     * ```
     */
    val isDirectChat: Boolean
        get() = when (this) {
            Group -> false
            DirectChat -> true
            UserChat -> false
        }

    /**
     * 주어진 [ChatType]이 [Group]이면 true를 반환합니다.
     *
     * ```kotlin
     * when (chat.type) {
     *     // If the chat is a group chat,
     *     chat.type.isGroup -> TODO()
     * }
     * ```
     */
    val isGroup: Boolean
        get() = when (this) {
            Group -> true
            DirectChat -> false
            UserChat -> false
        }

    /**
     * Namespace 를 반환합니다.
     */
    fun toNamespace(): String {
        // The namespace form is singular and hyphenated: DirectChat gives direct-chat, while toUrl
        // gives direct-chats.
        return when (this) {
            Group -> "group"
            DirectChat -> "direct-chat"
            UserChat -> "user-chat"
        }
    }

    /**
     * 채팅 타입을 URL 경로로 변환합니다.
     */
    fun toUrl(): String {
        // fromUrl accepts exactly these strings, so fromUrl(x.toUrl()) returns x for every entry.
        return when (this) {
            Group -> "groups"
            DirectChat -> "direct-chats"
            UserChat -> "user-chats"
        }
    }

    /**
     * The two URL parsers differ only in separators. DirectChat parses from direct-chats in
     * fromUrl but from direct_chats in fromWebUrl, and groups is shared by both.
     */
    companion object {
        /**
         * Serial name 으로 채팅 타입을 반환합니다.
         */
        fun fromSerialName(serialName: String): ChatType {
            // entries.first throws NoSuchElementException when no entry matches, so an
            // unrecognized serial name fails instead of returning null.
            return entries.first {
                // Elvis binds tighter than ==, so this reads (serialNameOrNull() ?: "_Unknown") ==
                // serialName. A null serial name is therefore compared as the string _Unknown.
                it.serialNameOrNull() ?: "_Unknown" == serialName
            }
        }

        /**
         * 채팅 타입 URL 을 파싱해서 엔티티를 반환합니다.
         */
        @JvmStatic
        fun fromUrl(string: String?): ChatType {
            // The match is exact and case-sensitive. Null or any other string reaches error, which
            // throws IllegalStateException; for example, null gives the message "null Url cannot
            // parse to ChatType".
            return when (string) {
                "groups" -> Group
                "direct-chats" -> DirectChat
                "user-chats" -> UserChat
                else -> error("$string Url cannot parse to ChatType")
            }
        }

        @JvmStatic
        fun fromWebUrl(string: String?): ChatType {
            // A hyphenated value such as user-chats is rejected here with IllegalStateException,
            // even though fromUrl accepts it.
            return when (string) {
                "groups" -> Group
                "direct_chats" -> DirectChat
                "user_chats" -> UserChat
                else -> error("$string WebUrl cannot parse to ChatType")
            }
        }
    }
}
