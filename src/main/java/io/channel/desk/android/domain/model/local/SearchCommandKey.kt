/*
 * The filter keys of the search screens, one enum per kind of search. key is the name a filter
 * takes in the search query ("assignee:<value>"). SearchCommandKeySerializer stores a key as its
 * kind and its enum name.
 */
package io.channel.desk.android.domain.model.local

import kotlinx.serialization.Serializable

sealed interface SearchCommandKey {
    val key: String

    @Serializable
    enum class Message(override val key: String) : SearchCommandKey {
        Chat("chat"),
        ParticipatedChatOnly("participated"),
        From("from"),
        TeamChatPersonType("personType"),
        UserChatPersonType("personType"),
        After("after"),
        Before("before");

        companion object
    }

    @Serializable
    enum class TeamChat(override val key: String) : SearchCommandKey {
        Member("member"),
        Before("before"),
        After("after");

        companion object
    }

    @Serializable
    enum class Manager(override val key: String) : SearchCommandKey {
        Team("team"),
        Role("role");

        companion object
    }

    @Serializable
    enum class UserChat(override val key: String) : SearchCommandKey {
        Assignee("assignee"),
        Team("team"),
        Follower("follower"),
        State("state"),
        Goal("goal"),
        Workflow("workflow"),
        Tag("tag"),
        Service("service"),
        Integration("integration"),
        MissedReason("missedReason"),
        OneTimeMsg("oneTimeMsg"),
        Campaign("campaign"),
        After("after"),
        Before("before");

        companion object
    }

    @Serializable
    enum class ChannelUser(override val key: String) : SearchCommandKey {
        Segment("segment");

        companion object
    }

    /**
     * Device contacts are searched by text only, so they have no filter keys.
     */
    enum class DeviceContact(override val key: String) : SearchCommandKey

    @Serializable
    enum class Document(override val key: String) : SearchCommandKey {
        Author("author"),
        Topic("topic"),
        PublishState("publishState"),
    }
}
