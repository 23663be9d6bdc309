/*
 * Builds a live stream of composer settings (MobiusDynamicParam) for one user chat: either a block
 * reason, or a placeholder type plus a list of chat features. invoke combines four flows: the
 * observed user chat, the current manager, the user's blocked flag and a medium availability flag.
 * Every emission from any of them re-runs the whole decision. That decision checks, in order,
 * medium availability, then queue, assignment and membership blocks, then closed or missed App
 * chats, and finally features and placeholder. createPlaceholder instead emits one fixed value
 * with no features.
 */
package app.chat.mobius

import app.chat.state.BlockType
import app.composer.MobiusDynamicParam
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import com.dordavel.channel.desk.android.model.api.AppMessenger
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.enumerate.UserChatState
import io.channel.desk.android.domain.model.UserChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import repository.ChatStateRepository
import repository.ManagerRepository
import repository.UserChatRepository
import repository.UserRepository

class GenerateMobiusDynamicParamUseCase(
    private val userChatRepository: UserChatRepository,
    private val managerRepository: ManagerRepository,
    private val socketRepository: ChatStateRepository,
    private val userRepository: UserRepository,
) {

    // Medium ids for which a missing app medium means the integration was deleted
    private val channelIds = listOf(
        "682590ad4e577ba7cc0c",
        "682590b25e6d60401167",
        "6732e94940dbbf0f2038",
        "68258ee2d6524f8a6f5d",
        "68258f0c37e8eafc9e28",
        "674fd87a3a0d26de3c65"
    )

    /**
     * Native, Email and Phone mediums always count as available, and App counts as available when
     * a messenger is given or the installed flag is set. The result is a single-value flow, so
     * availability is fixed at the values passed in.
     */
    private fun checkMediumAvailable(
        userChat: UserChat,
        appMessenger: AppMessenger?,
        isAppMediumInstalled: Boolean
    ): Flow<Boolean> {
        return when (userChat.mediumType) {

            MediumType.Native,
            MediumType.Email,
            MediumType.Phone -> flowOf(true)

            MediumType.App -> flowOf(appMessenger != null || isAppMediumInstalled)

        }
    }

    /**
     * Emits exactly once and then completes, so collectors never see an update from it.
     */
    fun createPlaceholder(
        chatTitle: String,
        placeholder: MobiusDynamicParam.PlaceHolderType = MobiusDynamicParam.PlaceHolderType.All
    ): Flow<MobiusDynamicParam> {
        return flowOf(
            MobiusDynamicParam(
                chatTitle = chatTitle,
                placeHolder = placeholder,
                features = persistentListOf()
            )
        )
    }

    /**
     * initialUserChat supplies the channel, chat and user ids and the medium type used for the
     * availability check. Chat state, assignee and membership come from the live userChat
     * emissions instead. combine emits nothing until all four flows have produced a value.
     */
    operator fun invoke(
        chatTitle: String,
        initialUserChat: UserChat,
        appMessenger: AppMessenger?,
        isAppMediumInstalled: Boolean,
        myManagerId: String,
    ): Flow<MobiusDynamicParam> {
        return combine(
            userChatRepository.observeUserChat(
                channelId = initialUserChat.channelId,
                chatId = initialUserChat.chatId
            ).filterNotNull(),
            managerRepository.observeCurrentManager(
                channelId = initialUserChat.channelId,
            ).distinctUntilChanged(),
            userRepository.observeUser(
                userId = initialUserChat.userId
            ).map { user -> user?.blocked ?: false }.distinctUntilChanged(),
            checkMediumAvailable(initialUserChat, appMessenger, isAppMediumInstalled)
                .distinctUntilChanged()
        ) { userChat, manager, blocked, appMediumInstalled ->

            val hasAssigned = userChat.assigneeId == null && (userChat.isMember(myManagerId).not())
            // Example: assigneeId "a" while myManagerId is not a member gives hasNotFollowed true
            // and hasAssigned false, which leads to Unfollowed below.
            val hasNotFollowed =
                userChat.assigneeId != null && (userChat.isMember(myManagerId).not())

            var placeHolderType: MobiusDynamicParam.PlaceHolderType =
                MobiusDynamicParam.PlaceHolderType.All
            val features = mutableListOf<MobiusDynamicParam.ChatFeature>()

            // when (true) takes the first branch whose condition holds, so the order of checks
            // decides which reason wins.
            val blockType = when (true) {

                appMediumInstalled.not() -> {
                    // Only the listed medium ids map to AppIntegrationDeleted; any other
                    // unavailable medium is reported as AppUninstalled.
                    if (channelIds.contains(userChat.mediumId)) {
                        BlockType.AppIntegrationDeleted
                    } else {
                        BlockType.AppUninstalled
                    }
                }

                appMediumInstalled -> {
                    // The Queued check comes first, so a queued chat without an assignee gives
                    // Queued rather than NoAssignedAndUnfollowed when myManagerId is not a member.
                    when (true) {
                        (userChat.state == UserChatState.Queued && userChat.isMember(myManagerId)
                            .not()) -> {
                            BlockType.Queued
                        }

                        hasAssigned -> {
                            BlockType.NoAssignedAndUnfollowed
                        }

                        hasNotFollowed -> {
                            BlockType.Unfollowed
                        }

                        else -> {
                            // This branch never blocks. It may mark a closed or missed App chat as
                            // PrivateOnly with an integrated placeholder, then yields null so the
                            // feature steps below still run.
                            when (true) {
                                (userChat.state == UserChatState.Closed && userChat.mediumType == MediumType.App) -> {
                                    features.add(MobiusDynamicParam.ChatFeature.PrivateOnly)
                                    placeHolderType =
                                        MobiusDynamicParam.PlaceHolderType.ClosedAndIntegrated
                                }

                                (userChat.state == UserChatState.Missed && userChat.mediumType == MediumType.App) -> {
                                    features.add(MobiusDynamicParam.ChatFeature.PrivateOnly)
                                    placeHolderType =
                                        MobiusDynamicParam.PlaceHolderType.MissedAndIntegrated
                                }

                                else -> {}
                            }
                            null
                        }
                    }
                }

                else -> {
                    null
                }
            }

            // Any block reason short-circuits, so no features or placeholder are computed for a
            // blocked composer.
            if (blockType != null) {
                return@combine MobiusDynamicParam(
                    blockType = blockType
                )
            }

            // Every medium except Native gets DisplayAsChannel, including Email and Phone.
            if (userChat.mediumType != MediumType.Native) {
                features.add(MobiusDynamicParam.ChatFeature.DisplayAsChannel)
            }

            if (blocked) {
                features.add(MobiusDynamicParam.ChatFeature.Blocked)
            }

            // A PrivateOnly flag set by the closed or missed App branch keeps its integrated
            // placeholder, so the state-based placeholder below is skipped.
            if (features.contains(MobiusDynamicParam.ChatFeature.PrivateOnly).not()) {
                if (userChat.mediumType == MediumType.Phone) {
                    placeHolderType = MobiusDynamicParam.PlaceHolderType.Phone
                } else {
                    // This applies only to an unassigned chat whose current manager is known and
                    // is not an operator. A null manager falls through to the state-based
                    // placeholder.
                    if (userChat.assigneeId == null
                        && manager != null
                        && manager.operator.not()
                    ) {
                        features.add(MobiusDynamicParam.ChatFeature.PrivateOnly)
                        placeHolderType = MobiusDynamicParam.PlaceHolderType.IAmNotOperator
                    } else {
                        // Queued and Missed count as open here. Example: a missed Email chat that
                        // passed the checks above gets UserChatOpen. A missed App chat would
                        // already have taken MissedAndIntegrated.
                        when (userChat.state) {
                            UserChatState.Initial,
                            UserChatState.Opened,
                            UserChatState.Queued,
                            UserChatState.Missed -> {
                                placeHolderType = MobiusDynamicParam.PlaceHolderType.UserChatOpen
                            }

                            UserChatState.Closed -> {
                                placeHolderType = MobiusDynamicParam.PlaceHolderType.UserChatClosed
                            }

                            UserChatState.Snoozed -> {
                                placeHolderType = MobiusDynamicParam.PlaceHolderType.UserChatSnoozed
                            }
                        }
                    }
                }
            }


            // The features are copied into an immutable list, so later changes to the local list
            // cannot reach collectors.
            MobiusDynamicParam(
                chatTitle = chatTitle,
                placeHolder = placeHolderType,
                features = features.toImmutableList(),
                phoneNumbers = persistentListOf(
                    "temp1",
                    "temp2",
                )
            )

        }

    }

}
