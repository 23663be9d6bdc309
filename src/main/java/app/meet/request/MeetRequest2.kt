/*
 * Models a meeting request as a sealed hierarchy. Each entry describes how a call is started, and
 * every outcome or notice carries the entry it answers through requestEntry. Because the
 * interfaces are sealed, an exhaustive when over them must be updated whenever a subtype is added.
 */
package app.meet.request

import io.channel.desk.android.domain.enumerate.MeetMode

sealed interface MeetRequest2 : MeetRequestFailure {

    /**
     * Always resolves to an entry. For entries it is the object itself, and for outcomes and
     * notices it is the entry passed at construction.
     */
    val requestEntry: MeetEntry

    sealed interface MeetEntry : MeetRequest2 {

        val channelId: String

        val managerId: String

        data class FrontMeet(
            override val channelId: String,
            override val managerId: String,
            val meetMode: MeetMode,
            val userChatId: String,
        ) : MeetEntry {
            override val requestEntry: MeetEntry
                get() = this

            /**
             * Wraps string fields in single quotes, unlike the generated data-class toString,
             * while meetMode prints unquoted.
             */
            override fun toString(): String =
                "FrontMeet(channelId='$channelId', managerId='$managerId', meetMode=$meetMode, userChatId='$userChatId')"
        }

        /**
         * Carries userId where FrontMeet carries userChatId.
         */
        data class FrontMeetWithNewUserChat(
            override val channelId: String,
            override val managerId: String,
            val meetMode: MeetMode,
            val userId: String,
        ) : MeetEntry {
            override val requestEntry: MeetEntry
                get() = this

            override fun toString(): String =
                "FrontMeetWithNewUserChat(channelId='$channelId', managerId='$managerId', meetMode=$meetMode, userId='$userId')"
        }

        /**
         * Same fields as FrontMeet plus meetId.
         */
        data class FrontCallbackMeet(
            override val channelId: String,
            override val managerId: String,
            val meetMode: MeetMode,
            val userChatId: String,
            val meetId: String,
        ) : MeetEntry {
            override val requestEntry: MeetEntry
                get() = this

            override fun toString(): String =
                "FrontCallbackMeet(channelId='$channelId', managerId='$managerId', meetMode=$meetMode, userChatId='$userChatId', meetId='$meetId')"
        }
    }

    sealed interface MeetOutcome : MeetRequest2 {

        /**
         * Only this outcome holds connection data, keeping the URL and token beside the entry that
         * produced them.
         */
        data class ConnectFrontMeet(
            val livekitUrl: String,
            val livekitToken: String,
            override val requestEntry: MeetEntry,
        ) : MeetOutcome

        data class UserBlocked(
            override val requestEntry: MeetEntry,
        ) : MeetOutcome

        data class FrontMeetNeedPaid(
            override val requestEntry: MeetEntry,
        ) : MeetOutcome
    }

    sealed interface MeetNotice : MeetRequest2 {

        data class RequestMicPermission(
            override val requestEntry: MeetEntry,
        ) : MeetNotice

        data class NotifyAlreadyOnMeeting(
            override val requestEntry: MeetEntry,
        ) : MeetNotice
    }
}
