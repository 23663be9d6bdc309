/*
 * Runs a front-meet request through blocked-user, paid-channel, toggle and active-meet checks,
 * returning the first MeetNotice or MeetOutcome reached. nextStateOf recurses: every MeetEntry is
 * wrapped in UserCheck, and each check either returns a terminal state or calls nextStateOf with
 * the next check. createFrontMeet picks the creation call by entry subtype, so ConnectFrontMeet is
 * built the same way for all three entry kinds. NewUserChatCheck and CreateFrontMeetEntry let a
 * caller re-enter at the active-meet check or go straight to creation.
 */
package app.meet.request

import app.devicecontact.search.GetChannelPaidUseCase
import app.meet3.CreateMeet
import app.meet3.CreateAlmeMex
import app.meet3.MeetServiceChecker
import app.usecase.GetUserByIdUseCase
import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import repository.FeatureToggle

class RequestFrontMeetStateMachine(
    private val getUserUseCase: GetUserByIdUseCase,
    private val getChannelPaidUseCase: GetChannelPaidUseCase,
    private val devicePermissionRepository: FeatureToggle,
    private val isAlreadyOnMeetingUseCase: MeetServiceChecker,
    private val createFrontMeetUseCase: CreateMeet,
    private val createFrontMeetWithNewUserChatUseCase: CreateAlmeMex,
) {
    /**
     * FrontMeet and FrontCallbackMeet both call startMeet with the existing userChatId; only
     * FrontMeetWithNewUserChat calls createAlmeMex, which takes a userId instead.
     */
    private suspend fun createFrontMeet(requestEntry: MeetRequest2.MeetEntry): MeetCreatedResponse {
        return when (requestEntry) {
            is MeetRequest2.MeetEntry.FrontMeet -> {
                createFrontMeetUseCase(
                    channelId = requestEntry.channelId,
                    userChatId = requestEntry.userChatId,
                    mode = requestEntry.meetMode,
                )
            }

            is MeetRequest2.MeetEntry.FrontCallbackMeet -> {
                createFrontMeetUseCase(
                    channelId = requestEntry.channelId,
                    userChatId = requestEntry.userChatId,
                    mode = requestEntry.meetMode,
                )
            }

            is MeetRequest2.MeetEntry.FrontMeetWithNewUserChat -> {
                createFrontMeetWithNewUserChatUseCase(
                    channelId = requestEntry.channelId,
                    userId = requestEntry.userId,
                    mode = requestEntry.meetMode,
                )
            }
        }
    }

    /**
     * Reads current state and decides what to do and return new state
     */
    suspend fun nextStateOf(currentState: MeetRequest2): MeetRequest2 {
        // MeetNotice and MeetOutcome are terminal and come back unchanged. Example: a FrontMeet on
        // a paid channel with isEnabled true and no active meet runs UserCheck,
        // FrontChannelPaidCheck, FrontDevicePermissionCheck and FrontAlreadyOnMeetingCheck, then
        // returns ConnectFrontMeet.
        return when (currentState) {
            /**
             * STATE 1 - RequestEntry
             * Every entry starts with the user check
             */
            is MeetRequest2.MeetEntry -> {
                nextStateOf(UserCheck(requestEntry = currentState)) // GoTo STATE 2
            }


            /**
             * STATE 2_1 - UserCheck (new user chat meet only)
             * Check if user chat meet and user is blocked
             */
            is UserCheck -> {
                val requestEntry = currentState.requestEntry

                // The user lookup runs only for FrontMeetWithNewUserChat; a null user or a blocked
                // value of false or null lets the flow continue, so only blocked == true stops it.
                if (requestEntry is MeetRequest2.MeetEntry.FrontMeetWithNewUserChat &&
                    getUserUseCase.fetchUserById(id = requestEntry.userId)?.blocked == true
                ) {
                    MeetRequest2.MeetOutcome.UserBlocked(requestEntry = requestEntry)
                }
                /**
                 * User is not blocked, continue flow
                 */
                else {
                    nextStateOf(FrontChannelPaidCheck(requestEntry = requestEntry)) // GoTo STATE 2_2
                }
            }

            /**
             * STATE 2_2 - ChannelPaidCheck (All meets)
             * Check if channel is paid
             */
            is FrontChannelPaidCheck -> {
                val requestEntry = currentState.requestEntry

                // Applies to every entry kind; an unpaid channel ends with FrontMeetNeedPaid
                // before the toggle or active-meet checks run.
                if (getChannelPaidUseCase.isChannelPaid(requestEntry.channelId).not()) {
                    MeetRequest2.MeetOutcome.FrontMeetNeedPaid(requestEntry = requestEntry)
                } else {
                    nextStateOf(FrontDevicePermissionCheck(requestEntry = requestEntry)) // GoTo STATE 3
                }
            }

            /**
             * STATE 3 - DevicePermissionCheck (All meets)
             * Check if mic is granted
             */
            is FrontDevicePermissionCheck -> {
                val requestEntry = currentState.requestEntry

                // false stops with RequestMicPermission; true moves on to the active-meet check.
                when (devicePermissionRepository.isEnabled) {
                    false -> {
                        MeetRequest2.MeetNotice.RequestMicPermission(requestEntry = requestEntry)
                    }

                    true -> {
                        nextStateOf(FrontAlreadyOnMeetingCheck(requestEntry = requestEntry)) // GoTo STATE 4
                    }
                }
            }


            /**
             * STATE 4 - AlreadyOnMeetingCheck (All meets)
             */
            is FrontAlreadyOnMeetingCheck -> {
                val requestEntry = currentState.requestEntry

                // createFrontMeet runs only when no meet is active; otherwise
                // NotifyAlreadyOnMeeting is returned and nothing is created.
                if (isAlreadyOnMeetingUseCase.isMeetActive()) {
                    MeetRequest2.MeetNotice.NotifyAlreadyOnMeeting(requestEntry)
                } else {
                    val result = createFrontMeet(requestEntry)

                    MeetRequest2.MeetOutcome.ConnectFrontMeet(
                        livekitUrl = result.livekitUrl,
                        livekitToken = result.livekitToken,
                        requestEntry = requestEntry
                    )
                }
            }

            is NewUserChatCheck -> {
                val requestEntry = currentState.requestEntry
                // Skips the user, paid and isEnabled checks but still refuses to create a meet
                // while one is active.
                nextStateOf(FrontAlreadyOnMeetingCheck(requestEntry = requestEntry)) // GoTo STATE 4
            }

            is CreateFrontMeetEntry -> {
                val requestEntry = currentState.requestEntry
                // No check runs before creation here, not even isMeetActive().
                val result = createFrontMeet(requestEntry)

                MeetRequest2.MeetOutcome.ConnectFrontMeet(
                    livekitUrl = result.livekitUrl,
                    livekitToken = result.livekitToken,
                    requestEntry = requestEntry
                )
            }

            is MeetRequest2.MeetNotice, is MeetRequest2.MeetOutcome -> currentState
        }
    }
}
