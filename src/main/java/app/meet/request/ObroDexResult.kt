/*
 * Models each step of placing a call meet as one sealed hierarchy: a request, prompts that pause
 * it, and outcomes that end it. Every result exposes the request it belongs to through `request`,
 * and a request counts as its own result. Wrappers keep the request as `requestEntry` and return
 * it from `request`. The two `with*` methods return a changed copy of a request, so a prompt's
 * answer can produce the next request to send.
 */
package app.meet.request

import app.callnumber.model.CallNumberSource
import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.model.api.LiveMeet
import io.channel.desk.android.domain.model.User

/**
 * Every member must supply `request`, so a caller can read the originating request from any result
 * without knowing its subtype.
 */
sealed interface ObroDexResult : MeetRequestFailure {
    val request: ObroDexRequest

    /**
     * Prompts are results that still need an answer, such as a chosen number or granted
     * permission, before the same request can go on.
     */
    sealed interface ObroDexPrompt : ObroDexResult {
        /**
         * Holds the candidate numbers and the country code used to format the channel's numbers.
         * Once one is picked, `request.withCallNumberId(id)` gives a request that carries it.
         */
        data class NeedSelectingCallNumber(
            val requestEntry: ObroDexRequest,
            val callNumbers: List<CallNumber>,
            val countryCodeForFormattingChannelCallNumber: String,
            val selectorType: CallNumberSource,
        ) : ObroDexPrompt {
            override val request: ObroDexRequest
                get() = requestEntry
        }

        data class NotifyAlreadyOnMeeting(
            val requestEntry: ObroDexRequest,
        ) : ObroDexPrompt {
            override val request: ObroDexRequest
                get() = requestEntry
        }

        data class NotifyBlockedUserExists(
            val requestEntry: ObroDexRequest,
            val user: User,
        ) : ObroDexPrompt {
            override val request: ObroDexRequest
                get() = requestEntry
        }

        data class RequestMicPermission(
            val requestEntry: ObroDexRequest,
        ) : ObroDexPrompt {
            override val request: ObroDexRequest
                get() = requestEntry
        }
    }

    /**
     * Outcomes are end results of a request. Only `ConnectObroDex` carries connection data; the
     * others carry just the request.
     */
    sealed interface ObroDexOutcome : ObroDexResult {
        data class ObroDexNeedPaid(
            val requestEntry: ObroDexRequest,
        ) : ObroDexOutcome {
            override val request: ObroDexRequest
                get() = requestEntry
        }

        data class ChannelHasNoCallNumbers(
            val requestEntry: ObroDexRequest,
        ) : ObroDexOutcome {
            override val request: ObroDexRequest
                get() = requestEntry
        }

        /**
         * Carries the LiveKit server URL and access token together with the created meet, which is
         * everything needed to join the call.
         */
        data class ConnectObroDex(
            val requestEntry: ObroDexRequest,
            val livekitUrl: String,
            val livekitToken: String,
            val createdLiveMeet: LiveMeet,
        ) : ObroDexOutcome {
            override val request: ObroDexRequest
                get() = requestEntry
        }

        data class UserBlocked(
            val requestEntry: ObroDexRequest,
        ) : ObroDexOutcome {
            override val request: ObroDexRequest
                get() = requestEntry
        }

        data class InvalidUserContactNumber(
            val requestEntry: ObroDexRequest,
        ) : ObroDexOutcome {
            override val request: ObroDexRequest
                get() = requestEntry
        }
    }

    /**
     * The requests themselves. All four subtypes share the channel, manager, contact number and
     * country-code strategy fields.
     */
    sealed interface ObroDexRequest : ObroDexResult {
        val channelId: String
        val managerId: String
        /**
         * Nullable, so a request can be created before a number is chosen. `withCallNumberId`
         * fills it in later.
         */
        val callNumberId: String?
        val userContactNumber: String
        val addingCountryCodeNumberStrategy: DeviceSource

        /**
         * This is the only request with defaults. `continueMeetInUserChat` is null and the
         * strategy is `DeviceSource.Device` unless the caller passes them.
         */
        data class ObroDexInUserChat(
            override val channelId: String,
            override val managerId: String,
            override val callNumberId: String?,
            override val userContactNumber: String,
            val userChatId: String,
            val userId: String,
            val continueMeetInUserChat: Boolean? = null,
            override val addingCountryCodeNumberStrategy: DeviceSource = DeviceSource.Device,
        ) : ObroDexRequest

        data class CallCallbackMeet(
            override val channelId: String,
            override val managerId: String,
            override val callNumberId: String?,
            override val userContactNumber: String,
            val userChatId: String,
            val meetId: String,
            override val addingCountryCodeNumberStrategy: DeviceSource,
        ) : ObroDexRequest

        data class ObroDex(
            override val channelId: String,
            override val managerId: String,
            override val callNumberId: String?,
            override val userContactNumber: String,
            val userId: String,
            override val addingCountryCodeNumberStrategy: DeviceSource,
        ) : ObroDexRequest

        data class ObroDexWithNewLead(
            override val channelId: String,
            override val managerId: String,
            override val callNumberId: String?,
            override val userContactNumber: String,
            val userName: String?,
            override val addingCountryCodeNumberStrategy: DeviceSource,
        ) : ObroDexRequest

        /**
         * The `when` lists every subtype with no else branch. A new subtype will not compile until
         * it is added here and in both `with*` methods.
         */
        override val request: ObroDexRequest
            get() = when (this) {
                is CallCallbackMeet -> this
                is ObroDex -> this
                is ObroDexInUserChat -> this
                is ObroDexWithNewLead -> this
            }

        /**
         * Returns a new instance of the same subtype with only `callNumberId` replaced, and the
         * receiver is left unchanged. For example, a `ObroDex` with a null `callNumberId` becomes
         * a `ObroDex` with `"a"` and the same user, channel and contact number.
         */
        fun withCallNumberId(callNumberId: String): ObroDexRequest {
            return when (this) {
                is CallCallbackMeet -> copy(callNumberId = callNumberId)
                is ObroDex -> copy(callNumberId = callNumberId)
                is ObroDexInUserChat -> copy(callNumberId = callNumberId)
                is ObroDexWithNewLead -> copy(callNumberId = callNumberId)
            }
        }

        /**
         * Works like `withCallNumberId` but replaces only `userContactNumber`, keeping the subtype
         * and every other field.
         */
        fun withUserContactNumber(userContactNumber: String): ObroDexRequest {
            return when (this) {
                is CallCallbackMeet -> copy(userContactNumber = userContactNumber)
                is ObroDex -> copy(userContactNumber = userContactNumber)
                is ObroDexInUserChat -> copy(userContactNumber = userContactNumber)
                is ObroDexWithNewLead -> copy(userContactNumber = userContactNumber)
            }
        }
    }
}
