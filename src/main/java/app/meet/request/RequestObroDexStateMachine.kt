/*
 * Runs an outbound call-meet request through a fixed chain of checks until it reaches either a
 * prompt that needs the user or a final outcome. A ObroDexRequest comes in and is wrapped in one
 * step state after another: blocked user, call number choice, paid channel, call numbers present,
 * contact number format, mic permission and already in a meet. Each step either returns a
 * ObroDexResult or calls nextStateOf again with the next step. When a prompt comes back, the
 * caller continues later by passing the matching Resume state into nextStateOf. The request object
 * carries all data between steps, and the meet is created only in the last step.
 */
package app.meet.request

import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse

import app.callnumber.model.CallNumberSource
import app.callsetting.CallNumbersUseCase
import app.country.GetDeviceCountryCodeUseCase
import app.devicecontact.search.GetChannelPaidUseCase
import app.meet.request.ObroDexResult.ObroDexPrompt
import app.meet.request.ObroDexResult.ObroDexRequest
import app.meet2.CreateMeetForUser
import app.meet2.CreateMeetForUserChat
import app.meet2.CreateMeetForUserId
import app.meet2.CreateMeetForUserName
import app.meet3.CallNumberReleaser
import app.meet3.MeetServiceChecker
import app.meet3.MeetUrlProvider
import app.meet3.PhoneNumberFormatter
import app.meet3.PhoneNumberParseResult
import app.usecase.GetUserByIdUseCase
import app.util2.CountryUtils
import chat.usecase.GetUserChatUseCase
import meet.usecase.BlockedUserByPhoneUseCase
import repository.FeatureToggle
import usecase.GetChannelUseCase
import usecase.GetIsoCountryCodeByGeoIpUseCase

import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.model.UserChat

/**
 * 미트(Meet) 요청 상태 머신입니다.
 *
 * 입력 상태로 **[ObroDexResult.ObroDexRequest]** 를 사용합니다.
 *
 * 상태 머신은 **[ObroDexResult]** 형식의 상태를 반환합니다.
 * 반환된 상태로 Presentation 레이어가 어떤 작업을 해야 할지 결정합니다.
 * e.g. 상태가 **[ObroDexResult.ObroDexPrompt]** 라면 사용자와의 상호작용이 필요합니다.
 * 그리고 상태가 **[ObroDexResult.ObroDexOutcome]** 라면 이제 더 이상 진행할 수 있는 작업이 없으므로 머신의 작업은 끝입니다.
 * 혹은 **[ObroDexResult.ObroDexOutcome.ConnectObroDex]** 상태로 생성된 미트 정보를 전달합니다.
 *
 * - [ObroDexResult.ObroDexRequest] (미트 요청 상태, 입력으로 사용됨)
 *   - [ObroDexResult.ObroDexRequest.ObroDex]
 *   - [ObroDexResult.ObroDexRequest.ObroDexWithNewLead]
 *   - [ObroDexResult.ObroDexRequest.CallCallbackMeet]
 *   - [ObroDexResult.ObroDexRequest.ObroDexInUserChat]
 * - [UserBlocked] 상태에서 시작합니다.
 *   - [ObroDexResult.ObroDexRequest.ObroDex]의 User가 차단되었다면 [ObroDexResult.ObroDexOutcome.UserBlocked] 상태로 끝냅니다.
 *   - 사용자의 전화번호와 일치하는 차단된 사용자가 있다면 [ObroDexResult.ObroDexPrompt.NotifyBlockedUserExists] 로 알립니다.
 * - [ShouldShowCallNumberSelector] 상태로 전환합니다.
 * - [ResumeBlockedUserExists] 상태에서 시작합니다. [ShouldShowCallNumberSelector] 상태로 전환합니다.
 * - [ShouldShowCallNumberSelector] 상태에서 시작합니다.
 * - [ObroDexResult.ObroDexPrompt.NeedSelectingCallNumber] 가 break-point 입니다. 그 외에는 [PaidChannel] 상태로 전환합니다.
 * - 회선번호가 존재하지 않는 경우 바로 [PaidChannel] 상태로 전환합니다.
 * - [ResumeSelectingCallNumber] 상태에서 시작합니다. [PaidChannel] 상태로 전환합니다.
 * - [PaidChannel] 상태에서 시작합니다.
 * - 채널이 유료가 아니면 [ObroDexResult.ObroDexOutcome.ObroDexNeedPaid] 상태로 끝냅니다.
 * - [HasChannelCallNumber] 상태로 전환합니다.
 * - 채널의 [CallNumber]가 비어있으면 [ObroDexResult.ObroDexOutcome.ChannelHasNoCallNumbers] 상태로 끝냅니다.
 * - [UserContactNumberInvalid] 상태로 전환합니다.
 * - 사용자의 전화번호를 E.164 형식으로 변환하고, 변환할 수 없으면 [ObroDexResult.ObroDexOutcome.InvalidUserContactNumber] 상태로 끝냅니다.
 * - [MicPermission] 상태로 전환합니다.
 * - 전화를 걸기 위해 마이크 권한이 필요합니다. 권한이 없으면 [ObroDexResult.ObroDexPrompt.RequestMicPermission] 를 반환합니다.
 * - [ResumeRequestMicPermission] 상태와 연결됩니다.
 * - [AlreadyOnMeeting] 상태로 전환합니다.
 * - 이미 미트 중이라면 [ObroDexResult.ObroDexPrompt.NotifyAlreadyOnMeeting]로 해당 사실을 알립니다.
 * - 그 외에는 미트를 생성하고 [ObroDexResult.ObroDexOutcome.ConnectObroDex] 상태로 끝냅니다.
 * - [ResumeAlreadyOnMeeting] 상태에서도 미트를 생성하고 [ObroDexResult.ObroDexOutcome.ConnectObroDex] 상태로 끝냅니다.
 *
 * @constructor 상태 머신을 생성합니다.
 */
internal class RequestObroDexStateMachine(
  getUserUseCase: GetUserByIdUseCase,
  getBlockedUserByPhoneNumberRequestUseCase: BlockedUserByPhoneUseCase,
  getUserChatUseCase: GetUserChatUseCase,
  getChannelCallNumbersRequestUseCase: CallNumbersUseCase,
  getChannelUseCase: GetChannelUseCase,
  getChannelPaidUseCase: GetChannelPaidUseCase,
  convertContactNumberToE164FormatUseCase: PhoneNumberFormatter,
  getIsoCountryCodeByGeoIpUseCase: GetIsoCountryCodeByGeoIpUseCase,
  getDeviceCountryUseCase: GetDeviceCountryCodeUseCase,
  devicePermissionRepository: FeatureToggle,
  isAlreadyOnMeetingUseCase: MeetServiceChecker,
  createOutboundCallUseCase: CreateMeetForUser,
  createOutboundCallWithNewChatUseCase: CreateMeetForUserId,
  createOutboundCallWithNewChatAndNewLeadUseCase: CreateMeetForUserName,
  callbackObroDexWithNewUserChatUseCase: CreateMeetForUserChat,
  getLatestUsedCallNumberIdUseCase: MeetUrlProvider,
  saveLatestUsedCallNumberIdUseCase: CallNumberReleaser,
) {
  /**
   * Each constructor parameter is kept unchanged in a private field, sometimes under a shorter
   * name without the get prefix; the class holds no other state, so every call's result depends
   * only on the state passed in and on what these collaborators return.
   */
  private val userUseCase: GetUserByIdUseCase = getUserUseCase
  private val blockedUserByPhoneNumberRequestUseCase: BlockedUserByPhoneUseCase = getBlockedUserByPhoneNumberRequestUseCase
  private val userChatUseCase: GetUserChatUseCase = getUserChatUseCase
  private val channelCallNumbersRequestUseCase: CallNumbersUseCase = getChannelCallNumbersRequestUseCase
  private val channelUseCase: GetChannelUseCase = getChannelUseCase
  private val channelPaidUseCase: GetChannelPaidUseCase = getChannelPaidUseCase
  private val convertContactNumberToE164FormatUseCase: PhoneNumberFormatter = convertContactNumberToE164FormatUseCase
  private val isoCountryCodeByGeoIpUseCase: GetIsoCountryCodeByGeoIpUseCase = getIsoCountryCodeByGeoIpUseCase
  private val deviceCountryUseCase: GetDeviceCountryCodeUseCase = getDeviceCountryUseCase
  private val devicePermissionRepository: FeatureToggle = devicePermissionRepository
  private val isAlreadyOnMeetingUseCase: MeetServiceChecker = isAlreadyOnMeetingUseCase
  private val createOutboundCallUseCase: CreateMeetForUser = createOutboundCallUseCase
  private val createOutboundCallWithNewChatUseCase: CreateMeetForUserId = createOutboundCallWithNewChatUseCase
  private val createOutboundCallWithNewChatAndNewLeadUseCase: CreateMeetForUserName = createOutboundCallWithNewChatAndNewLeadUseCase
  private val callbackObroDexWithNewUserChatUseCase: CreateMeetForUserChat = callbackObroDexWithNewUserChatUseCase
  private val getLatestUsedCallNumberIdUseCase: MeetUrlProvider = getLatestUsedCallNumberIdUseCase
  private val saveLatestUsedCallNumberIdUseCase: CallNumberReleaser = saveLatestUsedCallNumberIdUseCase

  /**
   * Picks the creation call from the request variant and passes on the request's fields. Every
   * branch needs a non-null callNumberId: requireNotNull throws IllegalArgumentException
   * otherwise, so this may only run after a step has filled in the call number.
   */
  private suspend fun createMeet(entryState: ObroDexResult.ObroDexRequest): MeetCreatedResponse {
    return when (entryState) {
      is ObroDexResult.ObroDexRequest.ObroDex -> {
        // A plain ObroDex is created through the user-id variant, with no userChatId passed.
        createOutboundCallWithNewChatUseCase.createMeet(
          channelId = entryState.channelId,
          callNumberId = requireNotNull(entryState.callNumberId) {
            "callNumberId가 null입니다. RequestObroDexState.RequestEntry.CallMeet의 callNumberId는 CallMeet를 생성할 수 있는 상태일때 반드시 non-null이어야 합니다. 상태 전이 로직을 확인해주세요."
          },
          to = entryState.userContactNumber,
          userId = entryState.userId
        )
      }

      is ObroDexResult.ObroDexRequest.ObroDexWithNewLead -> {
        // A new lead has no userId yet, so only the userName goes with the contact number.
        createOutboundCallWithNewChatAndNewLeadUseCase.createMeet(
          channelId = entryState.channelId,
          callNumberId = requireNotNull(entryState.callNumberId) {
            "callNumberId가 null입니다. RequestObroDexState.RequestEntry.ObroDexWithNewLead의 callNumberId는 CallMeet를 생성할 수 있는 상태일때 반드시 non-null이어야 합니다. 상태 전이 로직을 확인해주세요."
          },
          to = entryState.userContactNumber,
          userName = entryState.userName.orEmpty(),
        )
      }

      is ObroDexResult.ObroDexRequest.CallCallbackMeet -> {
        // A callback passes the earlier meetId as reCallFrom, together with the existing
        // userChatId.
        callbackObroDexWithNewUserChatUseCase.createMeet(
          channelId = entryState.channelId,
          userChatId = entryState.userChatId,
          meetId = entryState.meetId,
          callNumberId = requireNotNull(entryState.callNumberId) {
            "callNumberId가 null입니다. RequestObroDexState.RequestEntry.CallCallbackMeet의 callNumberId는 CallMeet를 생성할 수 있는 상태일때 반드시 non-null이어야 합니다. 상태 전이 로직을 확인해주세요."
          },
          to = entryState.userContactNumber
        )
      }

      is ObroDexResult.ObroDexRequest.ObroDexInUserChat -> {
        // Within this class, continueMeetInUserChat is set only when ResumeSelectingCallNumber
        // copies the request. A ObroDexInUserChat request that never went through that resume
        // keeps whatever value it came in with.
        when (entryState.continueMeetInUserChat) {
          // 기존 유저챗에서 미트를 생성합니다.
          true -> {
            createOutboundCallUseCase.createMeet(
              channelId = entryState.channelId,
              callNumberId = requireNotNull(entryState.callNumberId) {
                "callNumberId가 null입니다. RequestObroDexState.RequestEntry.ObroDexInUserChat의 callNumberId는 CallMeet를 생성할 수 있는 상태일때 반드시 non-null이어야 합니다. 상태 전이 로직을 확인해주세요."
              },
              to = entryState.userContactNumber,
              userId = entryState.userId,
              userChatId = entryState.userChatId
            )
          }

          // 새 유저챗으로 미트를 생성합니다.
          false -> {
            createOutboundCallWithNewChatUseCase.createMeet(
              channelId = entryState.channelId,
              callNumberId = requireNotNull(entryState.callNumberId) {
                "callNumberId가 null입니다. RequestObroDexState.RequestEntry.ObroDexInUserChat의 callNumberId는 CallMeet를 생성할 수 있는 상태일때 반드시 non-null이어야 합니다. 상태 전이 로직을 확인해주세요."
              },
              to = entryState.userContactNumber,
              userId = entryState.userId
            )
          }

          // A null flag ends creation with an exception rather than choosing one of the two paths.
          null -> throw IllegalArgumentException(
            "needCreateNewChat가 null입니다. RequestObroDexState.RequestEntry.ObroDexInUserChat의 needCreateNewChat은 CallMeet를 생성할 수 있는 상태일때 반드시 non-null이어야 합니다. 상태 전이 로직을 확인해주세요."
          )
        }
      }
    }
  }

  /**
   * Reads the chat's mediumProfile entry "mediumSenderName" as text and returns the first call
   * number whose primaryNumber equals it. If the profile or the key is missing, the text is null,
   * and only a call number whose primaryNumber is also null can match.
   */
  private fun findCallNumberByPrimaryNumber(userChat: UserChat, callNumbers: List<CallNumber>): CallNumber? {
    val primaryNumber = userChat.mediumProfile?.get("mediumSenderName")?.toString()
    return callNumbers.find { it.primaryNumber == primaryNumber }
  }

  /**
   * Falls back to CountryUtils.getLocaleCountryCode() when the channel has no country set.
   */
  private suspend fun getChannelCountryCodeOrDefault(channelId: String): String {
    val channelResponse = channelUseCase.getChannel(channelId)
    return channelResponse.channel.country ?: CountryUtils.getLocaleCountryCode()
  }

  /**
   * The request's strategy picks the country source, device or GeoIP. A null from either source
   * falls back to the default code, and the formatter then parses the raw contact number against
   * that country.
   */
  private suspend fun getE164FormattedContactNumber(requestEntry: ObroDexRequest): PhoneNumberParseResult {
    val countryCode = when (requestEntry.addingCountryCodeNumberStrategy) {
      DeviceSource.Device -> deviceCountryUseCase()
      DeviceSource.GeoIp -> isoCountryCodeByGeoIpUseCase.getIsoCountryCode()
    } ?: CountryUtils.getLocaleCountryCode()

    return convertContactNumberToE164FormatUseCase.formatPhoneNumber(
      userContactNumber = requestEntry.userContactNumber,
      countryCode = countryCode
    )
  }

  // region Step 2: ShouldShowCallNumberSelector

  private suspend fun resolveShouldShowCallNumberBottomSheet(
    requestEntry: ObroDexRequest,
  ): ObroDexResult {
    // These call numbers are fetched for the channel and the manager in the request, so different
    // managers may get different lists.
    val callNumbers = channelCallNumbersRequestUseCase.getCallNumbers2(
      channelId = requestEntry.channelId,
      managerId = requestEntry.managerId
    )

    // 채널에 사용가능한 회선번호가 없을 경우 회선 선택 및 지정 불필요 -> PaidChannel 상태로 전환
    if (callNumbers.isEmpty()) {
      // An empty list skips the prompt here. The later HasChannelCallNumber step fetches the list
      // again and ends the flow with ChannelHasNoCallNumbers if it is still empty.
      return nextStateOf(PaidChannel(requestEntry))
    }

    // The channel country is fetched only when a selector might be shown, and is handed to the
    // prompt with the list.
    val channelCountryCode = getChannelCountryCodeOrDefault(requestEntry.channelId)

    return when (requestEntry) {
      // 유저와의 채팅에서 미트를 시작한 경우 해당 채팅의 primaryNumber와 일치하는 CallNumber를 기본 선택된 발신번호로 지정해야 함
      is ObroDexRequest.ObroDexInUserChat -> {
        // A request from a user chat always gets the selector whenever the list is non-empty, even
        // if it already has a callNumberId. The chat's own sender number is only preselected.
        val userChat = userChatUseCase.fetchUserChat(
          channelId = requestEntry.channelId,
          chatId = requestEntry.userChatId
        )

        // This may be null when no call number matches the chat's sender name. The prompt then
        // opens with nothing preselected.
        val selectedCallNumber = findCallNumberByPrimaryNumber(userChat, callNumbers)

        ObroDexPrompt.NeedSelectingCallNumber(
          requestEntry = requestEntry,
          callNumbers = callNumbers,
          countryCodeForFormattingChannelCallNumber = channelCountryCode,
          selectorType = CallNumberSource.InUserChat(selectedCallNumber)
        )
      }

      // 채널에서 해당 채팅에 연결된 콜넘이 없거나 원본 콜넘과 일치하지 않을 경우 -> 콜넘 선택 필요
      is ObroDexRequest.CallCallbackMeet -> {
        val userChat = userChatUseCase.fetchUserChat(
          channelId = requestEntry.channelId,
          chatId = requestEntry.userChatId
        )
        val selectedCallNumber = findCallNumberByPrimaryNumber(userChat, callNumbers)

        // The callback goes on without a prompt only when the number matched from the chat has the
        // same id as the request's callNumberId. If a number matches but with a different id, or
        // none matches, the selector opens with no preselection.
        if (selectedCallNumber == null || selectedCallNumber.id != requestEntry.callNumberId) {
          ObroDexPrompt.NeedSelectingCallNumber(
            requestEntry = requestEntry,
            callNumbers = callNumbers,
            countryCodeForFormattingChannelCallNumber = channelCountryCode,
            selectorType = CallNumberSource.InUserChat(null)
          )
        } else {
          nextStateOf(PaidChannel(requestEntry))
        }
      }

      is ObroDexRequest.ObroDex, is ObroDexRequest.ObroDexWithNewLead -> {
        // Case 1 & 2: CallNumber already set
        requestEntry.callNumberId?.let {
          // The return leaves the whole method, so a preset call number skips both the selector
          // and the size checks below.
          return nextStateOf(PaidChannel(requestEntry))
        }

        // With two or more numbers the user must choose, and the last used id is preselected when
        // it is among them. For example, with numbers A and B and last used B, B is preselected.
        // If the last used id matches neither, nothing is. With exactly one number, that number's
        // id is filled in and no prompt is shown.
        if (callNumbers.size >= 2) {
          // Case 3: show call number bottom sheet
          val latestUsedCallNumber = getLatestUsedCallNumberIdUseCase.getMeetUrl()

          // A single request can reach this prompt only once. Continuing goes through
          // ResumeSelectingCallNumber, which jumps straight to PaidChannel.
          ObroDexPrompt.NeedSelectingCallNumber(
            requestEntry = requestEntry,
            callNumbers = callNumbers,
            countryCodeForFormattingChannelCallNumber = channelCountryCode,
            selectorType = CallNumberSource.Default(callNumbers.find { it.id == latestUsedCallNumber }),
          )
        } else if (callNumbers.size == 1) {
          // Case 4: CallNumber setup with determined only one call number to use
          nextStateOf(PaidChannel(requestEntry.withCallNumberId(callNumbers.first().id)))
        } else {
          // Case 5: no call number
          nextStateOf(PaidChannel(requestEntry))
        }
      }
    }
  }

  /**
   * Runs only after a meet has been created. It records the request's callNumberId through
   * releaseCallNumber, except for callbacks. For user-chat requests it records only when the
   * chat's medium is not Phone.
   */
  private suspend fun saveLatestUsedCallNumberIdIfNeeded(requestEntry: ObroDexResult.ObroDexRequest) {
    when (requestEntry) {
      is ObroDexRequest.ObroDexInUserChat -> {
        val userChat = userChatUseCase.fetchUserChat(
          channelId = requestEntry.channelId,
          chatId = requestEntry.userChatId
        )
        // The chat is fetched again here rather than reused from the selector step, because this
        // can run on a request that never passed through that step.
        if (userChat.mediumType != MediumType.Phone) {
          saveLatestUsedCallNumberIdUseCase.release(
            callNumberId = requestEntry.callNumberId ?: ""
          )
        }
      }

      // 콜백 콜의 회선번호는 저장하지 않습니다.
      is ObroDexRequest.CallCallbackMeet -> {
      }

      else -> {
        // ObroDex and ObroDexWithNewLead always record the number they used.
        saveLatestUsedCallNumberIdUseCase.release(
          callNumberId = requestEntry.callNumberId ?: ""
        )
      }
    }
  }

  // endregion Step 2: ShouldShowCallNumberSelector

  suspend fun nextStateOf(currentState: ObroDexResult): ObroDexResult {
    // Advances by recursion: each step state either returns a prompt or outcome, or calls
    // nextStateOf with the next step. One call runs until the first prompt or outcome. Since no
    // step goes back to an earlier one, the recursion depth is bounded by the number of steps. A
    // prompt or outcome passed in is returned unchanged, so calling this again on a finished
    // result is harmless.
    return when (currentState) {

      is ObroDexRequest -> {
        // Initial state - user is about to request a call
        nextStateOf(UserBlocked(currentState))
      }

      // Step 1: Check if blocked
      is UserBlocked -> {
        // Only ObroDex has a known userId to check for a direct block. The other variants go
        // straight to the phone-number lookup.
        val requestEntry = currentState.request
        if (requestEntry is ObroDexRequest.ObroDex) {
          val user = userUseCase.fetchUserById(requestEntry.userId)
          // A user that is not found (null) is treated as not blocked.
          if (user?.blocked == true) {
            // 전화를 걸고자 하는 User가 차단되어 있다면 종료
            return ObroDexResult.ObroDexOutcome.UserBlocked(
              requestEntry = requestEntry
            )
          }
        }

        // The contact number is formatted here only for the blocked-user lookup. The request keeps
        // its raw number until the UserContactNumberInvalid step replaces it.
        val formattedPhoneNumber = getE164FormattedContactNumber(currentState.request)
        val e164 = (formattedPhoneNumber as? PhoneNumberParseResult.Valid)?.number ?: ""

        val blockedUser = blockedUserByPhoneNumberRequestUseCase.getBlockedUser(
          channelId = requestEntry.channelId,
          phoneNumber = e164
        )

        // A blocked match stops the flow with a prompt. The caller continues with
        // ResumeBlockedUserExists, which skips this check.
        if (blockedUser != null) {
          ObroDexResult.ObroDexPrompt.NotifyBlockedUserExists(requestEntry, blockedUser)
        } else {
          nextStateOf(ShouldShowCallNumberSelector(requestEntry))
        }
      }

      // Step 2: Show callNumber bottom sheet
      is ShouldShowCallNumberSelector -> {
        // All of the call number selection work, including the prompt, lives in
        // resolveShouldShowCallNumberBottomSheet.
        resolveShouldShowCallNumberBottomSheet(currentState.request)
      }

      // Step 3: 채널의 유료 여부를 확인합니다.
      is PaidChannel -> {
        val channelId = currentState.request.channelId
        // An unpaid channel ends the flow here, before the call numbers are fetched again.
        val isPayed = channelPaidUseCase.isChannelPaid(channelId)
        if (isPayed) {
          nextStateOf(HasChannelCallNumber(currentState.request))
        } else {
          ObroDexResult.ObroDexOutcome.ObroDexNeedPaid(currentState.request)
        }
      }

      // Step 4: Validate call number
      is HasChannelCallNumber -> {
        val channelId = currentState.request.channelId
        val userId = currentState.request.managerId
        // The list is fetched again instead of passed along, so a resumed request is checked
        // against the current numbers, not the ones shown in the selector.
        val callNumbers = channelCallNumbersRequestUseCase.getCallNumbers2(
          channelId = channelId,
          managerId = userId
        )
        if (callNumbers.isEmpty()) {
          ObroDexResult.ObroDexOutcome.ChannelHasNoCallNumbers(currentState.request)
        } else {
          nextStateOf(UserContactNumberInvalid(currentState.request))
        }
      }

      // 사용자의 전화번호가 유효하지 않을 때의 경우(전화를 걸 수 없습니다)
      is UserContactNumberInvalid -> {
        // The when covers both results of the formatter, Empty and Valid. Only Valid goes on.
        when (val parseResult = getE164FormattedContactNumber(currentState.request)) {
          PhoneNumberParseResult.Empty -> {
            ObroDexResult.ObroDexOutcome.InvalidUserContactNumber(
              requestEntry = currentState.request,
            )
          }

          is PhoneNumberParseResult.Valid -> {
            // The request's contact number is replaced by the E.164 form, so every later step and
            // createMeet use the formatted number.
            nextStateOf(
              MicPermission(
                requestEntry = currentState.request.withUserContactNumber(parseResult.number),
              )
            )
          }
        }
      }

      // Step 5: Check and request mic permission
      is MicPermission -> {
        // When isEnabled() returns false, the flow stops for a permission prompt.
        // ResumeRequestMicPermission then goes straight to AlreadyOnMeeting without checking
        // again.
        if (!devicePermissionRepository.isEnabled) {
          ObroDexResult.ObroDexPrompt.RequestMicPermission(
            requestEntry = currentState.request
          )
        } else {
          nextStateOf(AlreadyOnMeeting(currentState.request))
        }
      }

      // Step 6: Check if already in a call
      is AlreadyOnMeeting -> {
        // An active meet produces a prompt. If the user confirms, ResumeAlreadyOnMeeting creates
        // the meet without checking this again.
        val isAlreadyOnCall = isAlreadyOnMeetingUseCase.isMeetActive()

        if (isAlreadyOnCall) {
          ObroDexResult.ObroDexPrompt.NotifyAlreadyOnMeeting(currentState.request)
        } else {
          // createMeet runs before the call number is saved. If creation throws, nothing is
          // recorded and the exception reaches the caller.
          val response = createMeet(currentState.request)
          // The response's LiveKit URL, token and live meet are copied into the final outcome so
          // the caller can connect.
          saveLatestUsedCallNumberIdIfNeeded(currentState.request)
          ObroDexResult.ObroDexOutcome.ConnectObroDex(
            requestEntry = currentState.request,
            livekitUrl = response.livekitUrl,
            livekitToken = response.livekitToken,
            createdLiveMeet = response.liveMeet,
          )
        }
      }

      // ========== RESUME STATES START ==========
      is ResumeBlockedUserExists -> {
        // Resuming after the blocked-user notice goes to call number selection, the same step an
        // unblocked request reaches.
        nextStateOf(ShouldShowCallNumberSelector(currentState.request))
      }

      is ResumeRequestMicPermission -> {
        // Continue from mic permission check
        nextStateOf(AlreadyOnMeeting(currentState.request))
      }

      is ResumeSelectingCallNumber -> {
        // A user-chat request also takes the continueMeetInUserChat choice made in the selector,
        // which createMeet later requires to be non-null. The other variants take only the
        // selected id.
        val updatedRequest = when (val request = currentState.request) {
          is ObroDexRequest.ObroDexInUserChat -> request.copy(
            callNumberId = currentState.selectedCallNumber.id,
            continueMeetInUserChat = currentState.continueMeetInUserChat
          )

          else -> request.withCallNumberId(currentState.selectedCallNumber.id)
        }
        // Going to PaidChannel skips the selector, so the prompt is not shown twice. Paid status
        // and call numbers are still checked.
        nextStateOf(PaidChannel(updatedRequest))
      }

      is ResumeAlreadyOnMeeting -> {
        // Same creation, saving and outcome as the AlreadyOnMeeting branch, reached after the user
        // accepts leaving the active meet.
        val response = createMeet(currentState.request)
        saveLatestUsedCallNumberIdIfNeeded(currentState.request)
        ObroDexResult.ObroDexOutcome.ConnectObroDex(
          requestEntry = currentState.request,
          livekitUrl = response.livekitUrl,
          livekitToken = response.livekitToken,
          createdLiveMeet = response.liveMeet,
        )
      }
      // ========== OUTCOME STATES START ==========
      is ObroDexResult.ObroDexPrompt,
      is ObroDexResult.ObroDexOutcome -> currentState
    }
  }
}
