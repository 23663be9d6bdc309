/*
 * The Retrofit interface of the desk API, which ApiServiceFactory.createDeskApi builds on the desk
 * host: channels, user chats and team chats, messages, managers and users, meets, account and
 * sign-in. Every method suspends and returns the decoded response, or nothing where callers only
 * need the call to succeed. The server's own paths are not part of this project; each path here
 * follows the /desk prefix of AccountPaths and FrontAlfApi, names the ids it carries, and ends in
 * the resource the method names. The account paths are the ones AccountPaths lists.
 */
package app.network5

import com.dordavel.channel.desk.android.model.api.ChatTagsCount
import com.dordavel.channel.desk.android.model.api.Country
import com.dordavel.channel.desk.android.model.api.Language
import com.dordavel.channel.desk.android.model.api.TimeZone
import com.dordavel.channel.desk.android.model.request_body.BlockedUserByContactQueryRequestBody
import com.dordavel.channel.desk.android.model.request_body.ChannelDeskQueryRequestBody
import com.dordavel.channel.desk.android.model.request_body.CreateChannelOperationRequestBody
import com.dordavel.channel.desk.android.model.request_body.CreateDraftMessageRequestBody
import com.dordavel.channel.desk.android.model.request_body.CreateEmailMessageRequestBody
import com.dordavel.channel.desk.android.model.request_body.CreateOutboundObroDexRequestBody
import com.dordavel.channel.desk.android.model.request_body.CreateOutboundObroDexWithNewLeadRequestBody
import com.dordavel.channel.desk.android.model.request_body.EmailChangeRequestRequestBody
import com.dordavel.channel.desk.android.model.request_body.EmailChangeVerifyRequestBody
import com.dordavel.channel.desk.android.model.request_body.EmailVerificationVerifyRequestBody
import com.dordavel.channel.desk.android.model.request_body.EvraDexRequestBody
import com.dordavel.channel.desk.android.model.request_body.GetCustomEditorWamRequestBody
import com.dordavel.channel.desk.android.model.request_body.QueryChannelOperationRequestBody
import com.dordavel.channel.desk.android.model.request_body.QueryManagersOperatorStatusesRequestBody
import com.dordavel.channel.desk.android.model.request_body.QueryWorkflowsByTriggerRequestBody
import com.dordavel.channel.desk.android.model.request_body.RequestPostConversationInfoRequestBody
import com.dordavel.channel.desk.android.model.request_body.SearchUserByEmailRequestBody
import com.dordavel.channel.desk.android.model.request_body.SubmitRequestBody
import com.dordavel.channel.desk.android.model.request_body.TeamChatSectionAddChatsRequestBody
import com.dordavel.channel.desk.android.model.request_body.TranslateMessagesRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateAllOperatorStatusInMyAccountRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateChannelOperationRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateManagerOperatorSettingsRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateManagerOperatorStatusRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateMyManagerRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateSectionOrdersRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateTeamChatSectionRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateTeamRequestBody
import com.dordavel.channel.desk.android.model.request_body.UserContactsByQueryRequestBody
import com.dordavel.channel.desk.android.model.request_body.ValidatePackageRequestBody
import com.dordavel.channel.desk.android.model.request_body.XmsPreviewRequestBody
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.model.response.AlfThreadMessagesResponse
import com.dordavel.channel.desk.android.model.response.AppWidgetInstallationsResponse
import com.dordavel.channel.desk.android.model.response.BadgesResponse
import com.dordavel.channel.desk.android.model.response.BillSettingResponse
import com.dordavel.channel.desk.android.model.response.BlockedUserByContactQueryResponse
import com.dordavel.channel.desk.android.model.response.BookmarkResponse
import com.dordavel.channel.desk.android.model.response.BrileMexResponse
import com.dordavel.channel.desk.android.model.response.CampaignResponse
import com.dordavel.channel.desk.android.model.response.CampaignsBundleResponse
import com.dordavel.channel.desk.android.model.response.ChannelDomainResponse
import com.dordavel.channel.desk.android.model.response.ChannelListResponse
import com.dordavel.channel.desk.android.model.response.ChannelOperationResponse
import com.dordavel.channel.desk.android.model.response.ChannelOperationsResponse
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.ChatReadResponse
import com.dordavel.channel.desk.android.model.response.ChatSessionResponse
import com.dordavel.channel.desk.android.model.response.ChatSessionsResponse
import com.dordavel.channel.desk.android.model.response.ChatTagResponse
import com.dordavel.channel.desk.android.model.response.ChatTagsResponse
import com.dordavel.channel.desk.android.model.response.ClipResponse
import com.dordavel.channel.desk.android.model.response.CommerceOrdersResponse
import com.dordavel.channel.desk.android.model.response.CreateDraftMessageResponse
import com.dordavel.channel.desk.android.model.response.CustomEmojisResponse
import com.dordavel.channel.desk.android.model.response.DirectChatResponse
import com.dordavel.channel.desk.android.model.response.EmailHistoryPreviewResponse
import com.dordavel.channel.desk.android.model.response.EmailHistoryResponse
import com.dordavel.channel.desk.android.model.response.EventListResponse
import com.dordavel.channel.desk.android.model.response.EvraDexResponse
import com.dordavel.channel.desk.android.model.response.FeatureAvailabilitiesResponse
import com.dordavel.channel.desk.android.model.response.FollowUpLinkResponse
import com.dordavel.channel.desk.android.model.response.FrontAlfRunModeResponse
import com.dordavel.channel.desk.android.model.response.GeoIpResponse
import com.dordavel.channel.desk.android.model.response.GetUserTagsResponse
import com.dordavel.channel.desk.android.model.response.GoogleAuthUrlResponse
import com.dordavel.channel.desk.android.model.response.GroupResponse
import com.dordavel.channel.desk.android.model.response.GroupsResponse
import com.dordavel.channel.desk.android.model.response.InboundEmailResponse
import com.dordavel.channel.desk.android.model.response.InboxMessagingInfoResponse
import com.dordavel.channel.desk.android.model.response.IndexedMessageResponse
import com.dordavel.channel.desk.android.model.response.IndexedMessagesResponse
import com.dordavel.channel.desk.android.model.response.InvitationResponse
import com.dordavel.channel.desk.android.model.response.InviteThreadResponse
import com.dordavel.channel.desk.android.model.response.LastEmailResponse
import com.dordavel.channel.desk.android.model.response.LegacyAppOrdersResponse
import com.dordavel.channel.desk.android.model.response.LiveMeetResponse
import com.dordavel.channel.desk.android.model.response.MacroBookmarksResponse
import com.dordavel.channel.desk.android.model.response.MacroListResponse
import com.dordavel.channel.desk.android.model.response.ManagerOperatorStatusResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.response.ManagerStatusResponse
import com.dordavel.channel.desk.android.model.response.ManagersOperatorStatusesByQueryResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import com.dordavel.channel.desk.android.model.response.MaskedUserSchemaWatchesResponse
import com.dordavel.channel.desk.android.model.response.MediumsResponse
import com.dordavel.channel.desk.android.model.response.MeetCreatedResponse
import com.dordavel.channel.desk.android.model.response.MeetEventHistoriesResponse
import com.dordavel.channel.desk.android.model.response.MeetHistoryTeamChatRecommendationsResponse
import com.dordavel.channel.desk.android.model.response.MeetHistoryUserChatRecommendationsResponse
import com.dordavel.channel.desk.android.model.response.MeetJoinResponse
import com.dordavel.channel.desk.android.model.response.MessageListResponse
import com.dordavel.channel.desk.android.model.response.MessageResponse
import com.dordavel.channel.desk.android.model.response.MessageSearchResponse
import com.dordavel.channel.desk.android.model.response.MessageSendErrorResponse
import com.dordavel.channel.desk.android.model.response.MultiConsoleResponse
import com.dordavel.channel.desk.android.model.response.NationalHolidayCountriesResponse
import com.dordavel.channel.desk.android.model.response.NationalHolidaysResponse
import com.dordavel.channel.desk.android.model.response.OneTimeMessagesBundleResponse
import com.dordavel.channel.desk.android.model.response.OneTimeMsgResponse
import com.dordavel.channel.desk.android.model.response.OnlinesResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusTypePresetsResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusesResponse
import com.dordavel.channel.desk.android.model.response.PackageResponse
import com.dordavel.channel.desk.android.model.response.PagedGroupsResponse
import com.dordavel.channel.desk.android.model.response.PluginResponse
import com.dordavel.channel.desk.android.model.response.PostLogsResponse
import com.dordavel.channel.desk.android.model.response.PrimitiveMediumsResponse
import com.dordavel.channel.desk.android.model.response.RecentStatusSetResponse
import com.dordavel.channel.desk.android.model.response.ResultResponse
import com.dordavel.channel.desk.android.model.response.RoleBundle
import com.dordavel.channel.desk.android.model.response.RolesResponse
import com.dordavel.channel.desk.android.model.response.RouteInfoResponse
import com.dordavel.channel.desk.android.model.response.SamlAcceptResponse
import com.dordavel.channel.desk.android.model.response.SamlAvailableChannelsResponse
import com.dordavel.channel.desk.android.model.response.SamlIdpResponse
import com.dordavel.channel.desk.android.model.response.ScheduledMessageCountResponse
import com.dordavel.channel.desk.android.model.response.SearchUserTagsResponse
import com.dordavel.channel.desk.android.model.response.SectionizedZalsaNiaResponse
import com.dordavel.channel.desk.android.model.response.SegmentListResponse
import com.dordavel.channel.desk.android.model.response.SegmentResponse
import com.dordavel.channel.desk.android.model.response.SuggestionsResponse
import com.dordavel.channel.desk.android.model.response.TeamChatRecommendationsResponse
import com.dordavel.channel.desk.android.model.response.TeamChatSectionIconsResponse
import com.dordavel.channel.desk.android.model.response.TeamChatSectionPresetsResponse
import com.dordavel.channel.desk.android.model.response.TeamChatSectionResponse
import com.dordavel.channel.desk.android.model.response.TeamChatSectionsResponse
import com.dordavel.channel.desk.android.model.response.TeamResponse
import com.dordavel.channel.desk.android.model.response.TeamsResponse
import com.dordavel.channel.desk.android.model.response.ThreadBundlesResponse
import com.dordavel.channel.desk.android.model.response.ThreadResponse
import com.dordavel.channel.desk.android.model.response.ThreadSessionResponse
import com.dordavel.channel.desk.android.model.response.TorviLinConfigResponse
import com.dordavel.channel.desk.android.model.response.TranslatedMessagesResponse
import com.dordavel.channel.desk.android.model.response.TutorialResponse
import com.dordavel.channel.desk.android.model.response.UniqueIdResponse
import com.dordavel.channel.desk.android.model.response.UserByContactsQueryResponse
import com.dordavel.channel.desk.android.model.response.UserChatGoalsResponse
import com.dordavel.channel.desk.android.model.response.UserChatListResponse
import com.dordavel.channel.desk.android.model.response.UserChatResponse
import com.dordavel.channel.desk.android.model.response.UserChatSchemasResponse
import com.dordavel.channel.desk.android.model.response.UserChatSearchResponse
import com.dordavel.channel.desk.android.model.response.UserCountResponse
import com.dordavel.channel.desk.android.model.response.UserQueryResponse
import com.dordavel.channel.desk.android.model.response.UserResponse
import com.dordavel.channel.desk.android.model.response.UserSchemasResponse
import com.dordavel.channel.desk.android.model.response.UserTagResponse
import com.dordavel.channel.desk.android.model.response.UsersBlockedResponse
import com.dordavel.channel.desk.android.model.response.ValueResponse
import com.dordavel.channel.desk.android.model.response.WebsiteBuildersResponse
import com.dordavel.channel.desk.android.model.response.WorkflowResponse
import com.dordavel.channel.desk.android.model.response.WorkflowTriggerBundlerResponse
import com.dordavel.channel.desk.android.model.response.XmsPreviewResponse
import com.dordavel.channel.desk.android.model.response.XmsSenderProfileResponse
import com.dordavel.channel.desk.android.model.response.ZalsaNiaResponse
import com.dordavel.channel.desk.android.model.response.ZalviLixLimitResponse
import com.dordavel.channel.desk.android.model.response.ZalviLixSummaryResponse
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.form.CustomFormInput
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface DeskApi {
    /**
     * The map is serialized by the converter the Retrofit instance was built with, so each key
     * becomes one field of the body. The account is decoded from the reply.
     */
    @POST("desk/account/sign-in/google/accept")
    suspend fun acceptGoogleSignIn(
        @Body body: Map<String, String>,
    ): AccountResponse

    /**
     * A null email is dropped from the URL, so the request is just the POST on the invitation key.
     * Any other value is URL-encoded into the email parameter.
     */
    @POST("desk/invitations/{invitationKey}")
    suspend fun acceptInvitation(
        @Path("invitationKey") invitationKey: String,
        @Query("email") email: String?,
    )

    /**
     * Same body shape as acceptGoogleSignIn, but the reply is decoded into SamlAcceptResponse
     * instead of the account.
     */
    @POST("desk/account/sign-in/saml/accept")
    suspend fun acceptSamlSignIn(
        @Body body: Map<String, String>,
    ): SamlAcceptResponse

    /**
     * The emoji name travels as a query parameter, not as a body. For channel c1, chat type t,
     * chat x, message m and emoji e the URL ends /c1/t/x/messages/m/reaction?emojiName=e.
     * removeReaction is the DELETE on this same path.
     */
    @POST("desk/channels/{channelId}/{chatType}/{chatId}/messages/{messageId}/reaction")
    suspend fun addReaction(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("messageId") messageId: String,
        @Query("emojiName") emojiName: String,
    ): MessageResponse

    /**
     * A PUT with no body: the manager id in the path is the whole input. removeUserChatAssignee is
     * the DELETE that clears the assignee, and the reply here is the updated user chat.
     */
    @PUT("desk/channels/{channelId}/user-chats/{chatId}/managers/{managerId}/user-chat-to-manager")
    suspend fun assignUserChatToManager(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
        @Path("managerId") managerId: String,
    ): UserChatResponse

    /**
     * Same shape as the manager assignment, with a teams/{teamId} segment. removeUserChatTeam is
     * the DELETE that undoes it.
     */
    @PUT("desk/channels/{channelId}/user-chats/{chatId}/teams/{teamId}/user-chat-to-team")
    suspend fun assignUserChatToTeam(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
        @Path("teamId") teamId: String,
    ): UserChatResponse

    /**
     * Blocking is a body-less PUT on the user resource itself. unblockUser sends DELETE and
     * updateUser sends PATCH to this very path, so the HTTP verb alone tells the three apart.
     */
    @PUT("desk/channels/{channelId}/users/{userId}")
    suspend fun blockUser(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
    ): UserResponse

    /**
     * DELETE on the hold sub-resource that holdMeet creates with PUT on the same path. The reply
     * body is ignored.
     */
    @DELETE("desk/channels/{channelId}/{chatType}/{chatId}/meets/{meetId}/hold")
    suspend fun cancelMeetHold(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("meetId") meetId: String,
    )

    /**
     * setPassword sends the same kind of string map to this same path with PUT. The two methods
     * differ only in the verb they send.
     */
    @PATCH("desk/account/password")
    suspend fun changePassword(
        @Body fields: Map<String, String>,
    ): AccountResponse

    /**
     * A read-only lookup. The email goes in the query string and the answer is decoded into
     * ResultResponse.
     */
    @GET("desk/account/exists")
    suspend fun checkAccountExists(
        @Query("email") email: String,
    ): ResultResponse

    /**
     * The DELETE counterpart of setDoNotDisturb on the same path. Unlike most DELETEs here it
     * decodes a reply, the manager.
     */
    @DELETE("desk/channels/{channelId}/do-not-disturb")
    suspend fun clearDoNotDisturb(
        @Path("channelId") channelId: String,
    ): ManagerResponse

    /**
     * openUserChat and snoozeUserChat also send PUT to this user chat path. Only snoozeUserChat
     * adds anything, the duration query.
     */
    @PUT("desk/channels/{channelId}/user-chats/{chatId}")
    suspend fun closeUserChat(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
    ): UserChatResponse

    /**
     * The query goes as a prebuilt RequestBody, which Retrofit sends with its own content type and
     * bytes, untouched by the converter. queryUsers posts to the neighbouring users path with
     * paging parameters.
     */
    @POST("desk/channels/{channelId}/users-by-query")
    suspend fun countUsersByQuery(
        @Path("channelId") channelId: String,
        @Body body: RequestBody,
    ): UserCountResponse

    /**
     * A body-less POST. deleteBookmark removes the bookmark with DELETE on the same path, and the
     * chat type segment lets one method reach any kind of chat.
     */
    @POST("desk/channels/{channelId}/{chatType}/{chatId}/bookmark")
    suspend fun createBookmark(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
    ): BookmarkResponse

    /**
     * validateChannel posts to this exact path with the same kind of raw body. This method decodes
     * the channel from the reply, while validateChannel declares no reply type.
     */
    @POST("desk/channel")
    suspend fun createChannel(
        @Body body: RequestBody,
    ): ChannelResponse

    /**
     * The typed body is serialized by the converter. The singular operation path is also the one
     * getChannelOperation reads, while queryChannelOperations uses the plural operations.
     */
    @POST("desk/channels/{channelId}/operation")
    suspend fun createChannelOperation(
        @Path("channelId") channelId: String,
        @Body body: CreateChannelOperationRequestBody,
    ): ChannelOperationResponse

    /**
     * The raw body is sent as it is. searchChatTags and getChatTags read tags from the sibling
     * chat-tags path.
     */
    @POST("desk/channels/{channelId}/chat-tag")
    suspend fun createChatTag(
        @Path("channelId") channelId: String,
        @Body body: RequestBody,
    ): ChatTagResponse

    /**
     * sectionId is optional. When it is null Retrofit drops it and the URL has no query string;
     * with s1 the URL ends direct-chats?sectionId=s1.
     */
    @POST("desk/channels/{channelId}/direct-chats")
    suspend fun createDirectChat(
        @Path("channelId") channelId: String,
        @Body body: RequestBody,
        @Query("sectionId") sectionId: String?,
    ): DirectChatResponse

    /**
     * Email messages have their own typed body and path under the user chat, apart from
     * createMessage's raw body.
     */
    @POST("desk/channels/{channelId}/user-chats/{userChatId}/email-message")
    suspend fun createEmailMessage(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
        @Body body: CreateEmailMessageRequestBody,
    ): MessageResponse

    /**
     * Typed body serialized by the converter. The reply is decoded as EvraDexResponse.
     */
    @POST("desk/channels/{channelId}/evra-dex")
    suspend fun createEvraDex(
        @Path("channelId") channelId: String,
        @Body body: EvraDexRequestBody,
    ): EvraDexResponse

    /**
     * Only the channel is named in the path, so everything else about the meet comes from the raw
     * body. The reply is the same MeetCreatedResponse that the other meet-creating calls return.
     */
    @POST("desk/channels/{channelId}/front-meet")
    suspend fun createFrontMeet(
        @Path("channelId") channelId: String,
        @Body body: RequestBody,
    ): MeetCreatedResponse

    /**
     * Differs from createFrontMeet by binding the meet to an existing user chat through
     * {userChatId}.
     */
    @POST("desk/channels/{channelId}/user-chats/{userChatId}/front-outbound-meet")
    suspend fun createFrontOutboundMeet(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
        @Body body: RequestBody,
    ): MeetCreatedResponse

    /**
     * The Kotlin parameter is named version, but Retrofit uses the annotation's name, so the value
     * fills the section query parameter. A null value is dropped.
     */
    @POST("desk/channels/{channelId}/groups")
    suspend fun createGroup(
        @Path("channelId") channelId: String,
        @Body body: RequestBody,
        @Query("section") version: String?,
    ): GroupResponse

    /**
     * A body-less POST. expireInvitation and sendInvitationEmail then address an invitation by its
     * key under keys/{key}.
     */
    @POST("desk/channels/{channelId}/invitation")
    suspend fun createInvitation(
        @Path("channelId") channelId: String,
    ): InvitationResponse

    /**
     * For channel c1, type t and typeId x the request is POST desk/channels/c1/t/x/message, with
     * the singular message. A POST to the plural messages path is translateMessages.
     */
    @POST("desk/channels/{channelId}/{type}/{typeId}/message")
    suspend fun createMessage(
        @Path("channelId") channelId: String,
        @Path("type") type: String,
        @Path("typeId") typeId: String,
        @Body body: RequestBody,
    ): MessageResponse

    /**
     * Takes the same body type as createOutboundObroDex but names no user chat in its path.
     */
    @POST("desk/channels/{channelId}/outbound-call")
    suspend fun createOutboundCall(
        @Path("channelId") channelId: String,
        @Body body: CreateOutboundObroDexRequestBody,
    ): MeetCreatedResponse

    @POST("desk/channels/{channelId}/user-chats/{userChatId}/outbound-obro-dex")
    suspend fun createOutboundObroDex(
        @Path("channelId") channelId: String,
        @Body body: CreateOutboundObroDexRequestBody,
        @Path("userChatId") userChatId: String,
    ): MeetCreatedResponse

    /**
     * Same reply type as the other outbound calls. The body type differs so that it can also
     * describe the new lead.
     */
    @POST("desk/channels/{channelId}/outbound-obro-dex-with-new-lead")
    suspend fun createOutboundObroDexWithNewLead(
        @Path("channelId") channelId: String,
        @Body body: CreateOutboundObroDexWithNewLeadRequestBody,
    ): MeetCreatedResponse

    /**
     * Goes through the chat type segment like the meet calls and decodes MeetCreatedResponse.
     */
    @POST("desk/channels/{channelId}/{chatType}/{chatId}/pelro-nia")
    suspend fun createPelroNia(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Body body: RequestBody,
    ): MeetCreatedResponse

    /**
     * Takes and returns the draft-message types. getScheduledMessageCount reads the resulting
     * count for each section.
     */
    @POST("desk/channels/{channelId}/scheduled-message")
    suspend fun createScheduledMessage(
        @Path("channelId") channelId: String,
        @Body body: CreateDraftMessageRequestBody,
    ): CreateDraftMessageResponse

    /**
     * title and icon are both required query parameters, so they always appear in the URL and no
     * body is sent. updateTeamChatSection later changes a section through a typed body.
     */
    @POST("desk/channels/{channelId}/team-chat-section")
    suspend fun createTeamChatSection(
        @Path("channelId") channelId: String,
        @Query("title") title: String,
        @Query("icon") icon: String,
    ): TeamChatSectionResponse

    /**
     * joinThread sends POST to this same path and returns nothing, while this method decodes
     * ThreadResponse. getThread is the GET and leaveThread the DELETE on the same path.
     */
    @POST("desk/channels/{channelId}/{chatType}/{chatId}/root-messages/{rootMessageId}/thread")
    suspend fun createThread(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("rootMessageId") rootMessageId: String,
    ): ThreadResponse

    /**
     * The second segment is named roomId here and chatType in the sibling paths. saved is a
     * non-null Boolean, so the URL always carries saved=true or saved=false.
     */
    @POST("desk/channels/{channelId}/{roomId}/{chatId}/messages/{messageId}/thread-message")
    suspend fun createThreadMessage(
        @Path("channelId") channelId: String,
        @Path("roomId") roomId: String,
        @Path("chatId") chatId: String,
        @Path("messageId") messageId: String,
        @Query("saved") saved: Boolean,
        @Body body: RequestBody,
    ): MessageResponse

    /**
     * The user's fields come as a raw body. The created user is decoded from the reply.
     */
    @POST("desk/channels/{channelId}/user")
    suspend fun createUser(
        @Path("channelId") channelId: String,
        @Body channelUserMap: RequestBody,
    ): UserResponse

    /**
     * mediumType is required and always sent. createUserChatWithMediumProfile is the variant that
     * also names a medium profile.
     */
    @POST("desk/channels/{channelId}/users/{userId}/chat")
    suspend fun createUserChat(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
        @Query("mediumType") mediumType: String,
    ): UserChatResponse

    /**
     * mediumTopicLabels is a list query, so Retrofit repeats the key: labels a and b give
     * mediumTopicLabels=a&mediumTopicLabels=b, and an empty list adds nothing. The three nullable
     * queries are dropped when null.
     */
    @POST("desk/channels/{channelId}/users/{userId}/mediums/{mediumId}/user-chat-with-medium-profile")
    suspend fun createUserChatWithMediumProfile(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
        @Query("mediumType") mediumType: String,
        @Path("mediumId") mediumId: String,
        @Query("mediumTopicKey") mediumTopicKey: String,
        @Query("mediumTopicLabels") mediumTopicLabels: List<String>,
        @Query("operationName") operationName: String?,
        @Query("assistantId") assistantId: String?,
        @Query("name") name: String?,
    ): UserChatResponse

    /**
     * The raw body is sent as it is. The new tag is decoded as UserTagResponse.
     */
    @POST("desk/channels/{channelId}/user-tag")
    suspend fun createUserTag(
        @Path("channelId") channelId: String,
        @Body body: RequestBody,
    ): UserTagResponse

    /**
     * The path names no id and the method takes no arguments, so which account is removed rests on
     * the request's credentials alone.
     */
    @DELETE("desk/account")
    suspend fun deleteAccount()

    /**
     * The DELETE twin of createBookmark on the same path. No reply is decoded.
     */
    @DELETE("desk/channels/{channelId}/{chatType}/{chatId}/bookmark")
    suspend fun deleteBookmark(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
    )

    /**
     * The plural channel-operations path is shared with replaceChannelOperation (PUT) and
     * updateChannelOperation (PATCH).
     */
    @DELETE("desk/channels/{channelId}/channel-operations/{channelOperationId}")
    suspend fun deleteChannelOperation(
        @Path("channelId") channelId: String,
        @Path("channelOperationId") channelOperationId: String,
    )

    /**
     * With no query, the DELETE targets the whole resource under the manager, unlike
     * deleteMeetEventHistories, which lists ids.
     */
    @DELETE("desk/channels/{channelId}/managers/{managerId}/team-chat-meet-events")
    suspend fun deleteManagerTeamChatMeetEvents(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
    )

    /**
     * DELETE on the meet path that getMeet reads and rejectMeet PUTs to.
     */
    @DELETE("desk/channels/{channelId}/{chatType}/{chatId}/meets/{meetId}")
    suspend fun deleteMeet(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("meetId") meetId: String,
    )

    /**
     * ids repeats for each entry, so a and b give ids=a&ids=b. An empty list sends the DELETE with
     * no ids parameter at all.
     */
    @DELETE("desk/channels/{channelId}/managers/{managerId}/meet-event-histories")
    suspend fun deleteMeetEventHistories(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
        @Query("ids") ids: List<String>,
    )

    /**
     * The chat segment is named chatPath here, as in getMessages and updateMessage. The message is
     * decoded from the reply.
     */
    @DELETE("desk/channels/{channelId}/{chatPath}/{chatId}/messages/{messageId}")
    suspend fun deleteMessage(
        @Path("channelId") channelId: String,
        @Path("chatPath") chatPath: String,
        @Path("chatId") chatId: String,
        @Path("messageId") messageId: String,
    ): MessageResponse

    /**
     * The key is a path value, so Retrofit percent-encodes it, and a slash becomes %2F instead of
     * starting a new segment. registerPushToken adds tokens with PUT on the parent path.
     */
    @DELETE("desk/account/push-tokens/{key}")
    suspend fun deletePushToken(
        @Path("key") key: String,
    )

    /**
     * Takes only the channel. getTeamChatRecommendations reads the same path with GET.
     */
    @DELETE("desk/channels/{channelId}/team-chat-recommendations")
    suspend fun deleteTeamChatRecommendations(
        @Path("channelId") channelId: String,
    )

    /**
     * DELETE on the section path that updateTeamChatSection PATCHes.
     */
    @DELETE("desk/channels/{channelId}/sections/{sectionId}/team-chat-section")
    suspend fun deleteTeamChatSection(
        @Path("channelId") channelId: String,
        @Path("sectionId") sectionId: String,
    )

    /**
     * Same path prefix as the PUT calls on a user chat, with DELETE and no reply.
     */
    @DELETE("desk/channels/{channelId}/user-chats/{userChatId}")
    suspend fun deleteUserChat(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
    )

    /**
     * Same shape as deleteManagerTeamChatMeetEvents, under user-chat-meet-events.
     */
    @DELETE("desk/channels/{channelId}/managers/{managerId}/user-chat-meet-events")
    suspend fun deleteUserChatMeetEvents(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
    )

    /**
     * A body-less PUT on the manager's operator resource. The reply is decoded as
     * ManagerOperatorStatusResponse.
     */
    @PUT("desk/channels/{channelId}/managers/{managerId}/operator")
    suspend fun enableOperator(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
    ): ManagerOperatorStatusResponse

    /**
     * Addresses the invitation by its key under the channel, whereas getInvitation looks a key up
     * without a channel.
     */
    @DELETE("desk/channels/{channelId}/keys/{key}/invitation")
    suspend fun expireInvitation(
        @Path("channelId") channelId: String,
        @Path("key") key: String,
    )

    /**
     * getUserChat declares the same GET, path and reply type, so both produce the same request.
     */
    @GET("desk/channels/{channelId}/user-chats/{chatId}")
    suspend fun fetchUserChat(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
    ): UserChatResponse

    /**
     * No arguments: the account is chosen by the request's credentials rather than by an id.
     */
    @GET("desk/account")
    suspend fun getAccount(): AccountResponse

    /**
     * All three paging parameters are nullable and are dropped when null. With only limit 20 the
     * URL ends alf-thread-messages?limit=20.
     */
    @GET("desk/channels/{channelId}/user-chats/{userChatId}/messages/{messageId}/alf-thread-messages")
    suspend fun getAlfThreadMessages(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
        @Path("messageId") messageId: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int?,
        @Query("sortOrder") sortOrder: String?,
    ): AlfThreadMessagesResponse

    /**
     * state, sortOrder and limit are always sent, so only since can be missing. The parameters
     * appear in parameter order, for example state=a&sortOrder=b&limit=30.
     */
    @GET("desk/channels/{channelId}/alf-user-chats")
    suspend fun getAlfUserChats(
        @Path("channelId") channelId: String,
        @Query("state") state: String,
        @Query("sortOrder") sortOrder: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int,
    ): UserChatListResponse

    /**
     * Needs no id list, unlike getManagerOnlineStatus and getUsersOnlineStatus, which share the
     * OnlinesResponse reply type.
     */
    @GET("desk/channels/{channelId}/all-managers-online-status")
    suspend fun getAllManagersOnlineStatus(
        @Path("channelId") channelId: String,
    ): OnlinesResponse

    /**
     * Takes only the channel. The reply is decoded as AppWidgetInstallationsResponse.
     */
    @GET("desk/channels/{channelId}/app-installations")
    suspend fun getAppInstallations(
        @Path("channelId") channelId: String,
    ): AppWidgetInstallationsResponse

    /**
     * integratedOnly is a non-null Boolean, so it is always sent as true or false, after
     * featureType.
     */
    @GET("desk/channels/{channelId}/app-mediums")
    suspend fun getAppMediums(
        @Path("channelId") channelId: String,
        @Query("featureType") featureType: String,
        @Query("integratedOnly") integratedOnly: Boolean,
    ): MediumsResponse

    /**
     * A null limit is dropped from the URL. getLegacyAppOrders has the same shape under
     * legacy-app-orders.
     */
    @GET("desk/channels/{channelId}/channel-users/{channelUserId}/app-orders-v2")
    suspend fun getAppOrdersV2(
        @Path("channelId") channelId: String,
        @Path("channelUserId") channelUserId: String,
        @Query("limit") limit: Int?,
    ): CommerceOrdersResponse

    /**
     * Takes any assignee id in the path. getMyAssignedUserChats has the same queries without that
     * segment.
     */
    @GET("desk/channels/{channelId}/assignees/{assigneeId}/assigned-user-chats")
    suspend fun getAssignedUserChats(
        @Path("channelId") channelId: String,
        @Path("assigneeId") assigneeId: String,
        @Query("sortOrder") sortOrder: String,
        @Query("state") state: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int,
    ): UserChatListResponse

    /**
     * Takes only the channel. The reply is decoded as BillSettingResponse.
     */
    @GET("desk/channels/{channelId}/bill-setting")
    suspend fun getBillSetting(
        @Path("channelId") channelId: String,
    ): BillSettingResponse

    /**
     * query, since and sortOrder are each dropped when null, but limit is an Int and always sent.
     */
    @GET("desk/channels/{channelId}/blocked-users")
    suspend fun getBlockedUsers(
        @Path("channelId") channelId: String,
        @Query("query") query: String?,
        @Query("since") since: String?,
        @Query("sortOrder") sortOrder: String?,
        @Query("limit") limit: Int,
    ): UsersBlockedResponse

    /**
     * Takes only the channel id. The reply is decoded as BrileMexResponse.
     */
    @GET("desk/channels/{channelId}/brile-mex")
    suspend fun getBrileMex(
        @Path("channelId") channelId: String,
    ): BrileMexResponse

    /**
     * Reads one campaign. queryCampaigns is the POST that lists them with a query body.
     */
    @GET("desk/channels/{channelId}/campaigns/{campaignId}")
    suspend fun getCampaign(
        @Path("channelId") channelId: String,
        @Path("campaignId") campaignId: String,
    ): CampaignResponse

    /**
     * leaveChannel sends DELETE to this same path. This GET only reads.
     */
    @GET("desk/channels/{channelId}")
    suspend fun getChannel(
        @Path("channelId") channelId: String,
    ): ChannelResponse

    /**
     * The domain is a path value, so Retrofit percent-encodes it. A slash in it would become %2F
     * instead of starting a new segment.
     */
    @GET("desk/domains/{domain}/channel-by-domain")
    suspend fun getChannelByDomain(
        @Path("domain") domain: String,
    ): ChannelDomainResponse

    /**
     * GET on the singular operation path that createChannelOperation posts to.
     */
    @GET("desk/channels/{channelId}/operation")
    suspend fun getChannelOperation(
        @Path("channelId") channelId: String,
    ): ChannelOperationResponse

    /**
     * No channel id is in the path. limit is the only parameter and is always sent.
     */
    @GET("desk/channels")
    suspend fun getChannels(
        @Query("limit") limit: Int,
    ): ChannelListResponse

    /**
     * Decoded straight into the model type ChatTagsCount rather than a response wrapper.
     */
    @GET("desk/channels/{channelId}/chat-tag-count")
    suspend fun getChatTagCount(
        @Path("channelId") channelId: String,
    ): ChatTagsCount

    /**
     * searchChatTags sends GET to this same path with query instead of limit, so the query
     * parameters alone tell the two apart.
     */
    @GET("desk/channels/{channelId}/chat-tags")
    suspend fun getChatTags(
        @Path("channelId") channelId: String,
        @Query("limit") limit: Int,
    ): ChatTagsResponse

    /**
     * clipType is required and always sent. since is dropped when null.
     */
    @GET("desk/channels/{channelId}/{chatType}/{chatId}/clip")
    suspend fun getClip(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String?,
        @Query("clipType") clipType: String,
        @Query("since") since: String?,
    ): ClipResponse

    /**
     * The reply type is a plain List<Country>, so the converter has to find a list at the top
     * level of the reply.
     */
    @GET("desk/countries")
    suspend fun getCountries(): List<Country>

    /**
     * A POST, because its input is a typed body. The reply is decoded straight into the domain
     * type Action.Wam.
     */
    @POST("desk/channels/{channelId}/apps/{appId}/custom-editor-wam")
    suspend fun getCustomEditorWam(
        @Path("channelId") channelId: String,
        @Path("appId") appId: String,
        @Body body: GetCustomEditorWamRequestBody,
    ): Action.Wam

    /**
     * Takes only the channel. The reply is decoded as CustomEmojisResponse.
     */
    @GET("desk/channels/{channelId}/custom-emojis")
    suspend fun getCustomEmojis(
        @Path("channelId") channelId: String,
    ): CustomEmojisResponse

    /**
     * Reads one direct chat by id. createDirectChat posts to the parent path.
     */
    @GET("desk/channels/{channelId}/direct-chats/{chatId}")
    suspend fun getDirectChat(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
    ): DirectChatResponse

    /**
     * getEmailHistoryPreview takes the same three ids under email-history-preview and decodes its
     * own type.
     */
    @GET("desk/channels/{channelId}/user-chats/{userChatId}/messages/{messageId}/email-history")
    suspend fun getEmailHistory(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
        @Path("messageId") messageId: String,
    ): EmailHistoryResponse

    /**
     * Same ids as getEmailHistory, with a separate reply type.
     */
    @GET("desk/channels/{channelId}/user-chats/{userChatId}/messages/{messageId}/email-history-preview")
    suspend fun getEmailHistoryPreview(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
        @Path("messageId") messageId: String,
    ): EmailHistoryPreviewResponse

    /**
     * A null feature is dropped, and the URL then carries no query string. getZalviLixLimits and
     * getZalviLixSummary follow the same pattern.
     */
    @GET("desk/channels/{channelId}/feature-availabilities")
    suspend fun getFeatureAvailabilities(
        @Path("channelId") channelId: String,
        @Query("feature") feature: String?,
    ): FeatureAvailabilitiesResponse

    /**
     * Takes only the channel. The reply is decoded as FrontAlfRunModeResponse.
     */
    @GET("desk/channels/{channelId}/front-alf-run-mode")
    suspend fun getFrontAlfRunMode(
        @Path("channelId") channelId: String,
    ): FrontAlfRunModeResponse

    /**
     * The same parameter set and reply type as getAlfUserChats, under front-alf-user-chats.
     */
    @GET("desk/channels/{channelId}/front-alf-user-chats")
    suspend fun getFrontAlfUserChats(
        @Path("channelId") channelId: String,
        @Query("state") state: String,
        @Query("sortOrder") sortOrder: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int,
    ): UserChatListResponse

    /**
     * Takes no arguments and no channel, so the request is the bare path.
     */
    @GET("desk/geo-ip")
    suspend fun getGeoIp(): GeoIpResponse

    /**
     * The GET on the group path that joinGroup POSTs to and updateGroup PATCHes.
     */
    @GET("desk/channels/{channelId}/groups/{groupId}")
    suspend fun getGroup(
        @Path("channelId") channelId: String,
        @Path("groupId") groupId: String,
    ): GroupResponse

    /**
     * Pages by first rather than limit. first is an Int and always sent.
     */
    @GET("desk/channels/{channelId}/groups")
    suspend fun getGroups(
        @Path("channelId") channelId: String,
        @Query("first") first: Int,
    ): GroupsResponse

    /**
     * The chat type segment makes this work for any chat kind, while getLastEmail is limited to
     * user chats.
     */
    @GET("desk/channels/{channelId}/{chatType}/{chatId}/messages/{messageId}/inbound-email")
    suspend fun getInboundEmail(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("messageId") messageId: String,
    ): InboundEmailResponse

    /**
     * Scoped to one user chat. The reply is decoded as InboxMessagingInfoResponse.
     */
    @GET("desk/channels/{channelId}/user-chats/{userChatId}/inbox-messaging")
    suspend fun getInboxMessaging(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
    ): InboxMessagingInfoResponse

    /**
     * Looks an invitation up by its key alone, outside any channel. acceptInvitation POSTs to the
     * same path.
     */
    @GET("desk/invitations/{invitationKey}")
    suspend fun getInvitation(
        @Path("invitationKey") invitationKey: String,
    ): InvitationResponse

    /**
     * Decodes a single InvitationResponse for the channel, the same type that createInvitation
     * returns.
     */
    @GET("desk/channels/{channelId}/invitations")
    suspend fun getInvitations(
        @Path("channelId") channelId: String,
    ): InvitationResponse

    /**
     * Decoded as PagedGroupsResponse, unlike getGroups. A null query is dropped and first is
     * always sent.
     */
    @GET("desk/channels/{channelId}/joinable-groups")
    suspend fun getJoinableGroups(
        @Path("channelId") channelId: String,
        @Query("query") query: String?,
        @Query("first") first: Int,
    ): PagedGroupsResponse

    /**
     * Takes the user chat id only. Compare getInboundEmail, which addresses one message.
     */
    @GET("desk/channels/{channelId}/user-chats/{userChatId}/last-email")
    suspend fun getLastEmail(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
    ): LastEmailResponse

    /**
     * Same shape as getAppOrdersV2, decoded into LegacyAppOrdersResponse. A null limit is dropped.
     */
    @GET("desk/channels/{channelId}/channel-users/{channelUserId}/legacy-app-orders")
    suspend fun getLegacyAppOrders(
        @Path("channelId") channelId: String,
        @Path("channelUserId") channelUserId: String,
        @Query("limit") limit: Int?,
    ): LegacyAppOrdersResponse

    /**
     * Takes only the channel. The reply is decoded as MacroBookmarksResponse.
     */
    @GET("desk/channels/{channelId}/macro-bookmarks")
    suspend fun getMacroBookmarks(
        @Path("channelId") channelId: String,
    ): MacroBookmarksResponse

    /**
     * Chosen for one chat through the chat type segment. searchMacros is the keyword route, and
     * both decode MacroListResponse.
     */
    @GET("desk/channels/{channelId}/{chatType}/{chatId}/macro-recommendations")
    suspend fun getMacroRecommendations(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
    ): MacroListResponse

    /**
     * Shares its reply type with getManagerProfile, which reads the profile sub-path of the same
     * manager.
     */
    @GET("desk/channels/{channelId}/managers/{managerId}")
    suspend fun getManager(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
    ): ManagerResponse

    /**
     * managerIds repeats for each id: m1 and m2 give managerIds=m1&managerIds=m2.
     */
    @GET("desk/channels/{channelId}/manager-online-status")
    suspend fun getManagerOnlineStatus(
        @Path("channelId") channelId: String,
        @Query("managerIds") managerIds: List<String>,
    ): OnlinesResponse

    /**
     * Same ids and reply type as getManager, under the profile sub-path.
     */
    @GET("desk/channels/{channelId}/managers/{managerId}/profile")
    suspend fun getManagerProfile(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
    ): ManagerResponse

    /**
     * Shares ManagersResponse with getManagers and getOperatorSeats, so seat lists decode like the
     * manager list.
     */
    @GET("desk/channels/{channelId}/manager-seats")
    suspend fun getManagerSeats(
        @Path("channelId") channelId: String,
    ): ManagersResponse

    @DELETE("desk/channels/{channelId}/manager-status")
    suspend fun getManagerStatus(
        @Path("channelId") channelId: String,
    ): ManagerStatusResponse

    /**
     * Unlike most list calls, since is a non-null String here. The caller has to supply a value
     * even for the first page, and it is always sent.
     */
    @GET("desk/channels/{channelId}/managers")
    suspend fun getManagers(
        @Path("channelId") channelId: String,
        @Query("limit") limit: Int,
        @Query("since") since: String,
    ): ManagersResponse

    /**
     * Takes only the channel. The reply is decoded as MaskedUserSchemaWatchesResponse.
     */
    @GET("desk/channels/{channelId}/masked-user-schemas")
    suspend fun getMaskedUserSchemas(
        @Path("channelId") channelId: String,
    ): MaskedUserSchemaWatchesResponse

    /**
     * A GET, unlike getCustomEditorWam's POST. Both decode straight into Action.Wam.
     */
    @GET("desk/channels/{channelId}/apps/{appId}/users/{userId}/medium-topic-selector-wam")
    suspend fun getMediumTopicSelectorWam(
        @Path("channelId") channelId: String,
        @Path("appId") appId: String,
        @Path("userId") userId: String,
    ): Action.Wam

    /**
     * This meet path also takes POST in joinMeet and logMeet, PUT in rejectMeet and DELETE in
     * deleteMeet.
     */
    @GET("desk/channels/{channelId}/{chatType}/{chatId}/meets/{meetId}")
    suspend fun getMeet(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("meetId") meetId: String,
    ): LiveMeetResponse

    /**
     * Paged like getThreadMessages with the same parameters, under meet-messages. limit and
     * sortOrder are always sent.
     */
    @GET("desk/channels/{channelId}/{chatType}/{chatId}/root-messages/{rootMessageId}/meet-messages")
    suspend fun getMeetMessages(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("rootMessageId") rootMessageId: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int,
        @Query("sortOrder") sortOrder: String,
    ): MessageListResponse

    /**
     * The team chat counterpart of getUserChatMeetRecommendations, with its own reply type.
     */
    @GET("desk/channels/{channelId}/managers/{managerId}/meet-team-chat-recommendations")
    suspend fun getMeetTeamChatRecommendations(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
    ): MeetHistoryTeamChatRecommendationsResponse

    /**
     * text and isInternal are both nullable. A null isInternal is dropped; otherwise it is sent as
     * true or false.
     */
    @GET("desk/channels/{channelId}/{chatType}/{chatId}/mention-suggestions")
    suspend fun getMentionSuggestions(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Query("text") text: String?,
        @Query("isInternal") isInternal: Boolean?,
    ): SuggestionsResponse

    /**
     * Reads a single message by its four path values. getMessages lists them.
     */
    @GET("desk/channels/{channelId}/{chatType}/{chatId}/messages/{messageId}")
    suspend fun getMessage(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("messageId") messageId: String,
    ): MessageResponse

    /**
     * Scoped to user chats by a fixed user-chats segment rather than a chat type.
     */
    @GET("desk/channels/{channelId}/user-chats/{userChatId}/messages/{messageId}/send-error")
    suspend fun getMessageSendError(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
        @Path("messageId") messageId: String,
    ): MessageSendErrorResponse

    /**
     * For channel c1, chat path p, chat x, limit 30, sortOrder s, no since and logFolded false,
     * the URL is desk/channels/c1/p/x/messages?limit=30&sortOrder=s&logFolded=false.
     */
    @GET("desk/channels/{channelId}/{chatPath}/{chatId}/messages")
    suspend fun getMessages(
        @Path("channelId") channelId: String,
        @Path("chatPath") chatPath: String,
        @Path("chatId") chatId: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int,
        @Query("sortOrder") sortOrder: String,
        @Query("logFolded") logFolded: Boolean,
    ): MessageListResponse

    /**
     * Under desk/account with no arguments. The reply is decoded as MultiConsoleResponse.
     */
    @GET("desk/account/multi-console")
    suspend fun getMultiConsole(): MultiConsoleResponse

    /**
     * Same queries as getAssignedUserChats, without the assignee segment.
     */
    @GET("desk/channels/{channelId}/my-assigned-user-chats")
    suspend fun getMyAssignedUserChats(
        @Path("channelId") channelId: String,
        @Query("sortOrder") sortOrder: String,
        @Query("state") state: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int,
    ): UserChatListResponse

    /**
     * Decoded into RoleBundle rather than a response wrapper. getRoles lists every role of the
     * channel.
     */
    @GET("desk/channels/{channelId}/my-role")
    suspend fun getMyRole(
        @Path("channelId") channelId: String,
    ): RoleBundle

    /**
     * Takes no arguments. getNationalHolidays then takes one of the country codes as a path value.
     */
    @GET("desk/national-holiday-countries")
    suspend fun getNationalHolidayCountries(): NationalHolidayCountriesResponse

    /**
     * The country code fills a path segment, so Retrofit percent-encodes it.
     */
    @GET("desk/country-codes/{countryCode}/national-holidays")
    suspend fun getNationalHolidays(
        @Path("countryCode") countryCode: String,
    ): NationalHolidaysResponse

    /**
     * Reads one message by id. queryOneTimeMessages is the list route, a POST with a query body.
     */
    @GET("desk/channels/{channelId}/one-time-messages/{oneTimeMessageId}")
    suspend fun getOneTimeMessage(
        @Path("channelId") channelId: String,
        @Path("oneTimeMessageId") oneTimeMessageId: String,
    ): OneTimeMsgResponse

    /**
     * Only sortOrder is sent; there is no since or limit to page with.
     */
    @GET("desk/channels/{channelId}/managers/{managerId}/opened-call-user-chats")
    suspend fun getOpenedCallUserChats(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
        @Query("sortOrder") sortOrder: String,
    ): UserChatListResponse

    /**
     * Shares ManagersResponse with getManagerSeats and getManagers.
     */
    @GET("desk/channels/{channelId}/operator-seats")
    suspend fun getOperatorSeats(
        @Path("channelId") channelId: String,
    ): ManagersResponse

    @DELETE("desk/channels/{channelId}/managers/{managerId}/operator")
    suspend fun getOperatorStatus(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
    ): ManagerOperatorStatusResponse

    /**
     * Not scoped to a channel or a manager. The reply is decoded as
     * OperatorStatusTypePresetsResponse.
     */
    @GET("desk/operator-status-types")
    suspend fun getOperatorStatusTypes(): OperatorStatusTypePresetsResponse

    /**
     * Reads one plugin of the channel by id.
     */
    @GET("desk/channels/{channelId}/plugins/{pluginId}")
    suspend fun getPlugin(
        @Path("channelId") channelId: String,
        @Path("pluginId") pluginId: String,
    ): PluginResponse

    /**
     * Takes no query at all, unlike getOpenedCallUserChats, which adds sortOrder.
     */
    @GET("desk/channels/{channelId}/managers/{managerId}/post-call-user-chats")
    suspend fun getPostCallUserChats(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
    ): UserChatListResponse

    /**
     * contactType and userKey are required and always sent. since and limit are dropped when null.
     */
    @GET("desk/channels/{channelId}/post-logs")
    suspend fun getPostLogs(
        @Path("channelId") channelId: String,
        @Query("contactType") contactType: String,
        @Query("userKey") userKey: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int?,
    ): PostLogsResponse

    /**
     * integratedOnly is always sent as true or false.
     */
    @GET("desk/channels/{channelId}/primitive-mediums")
    suspend fun getPrimitiveMediums(
        @Path("channelId") channelId: String,
        @Query("integratedOnly") integratedOnly: Boolean,
    ): PrimitiveMediumsResponse

    /**
     * pinRecentStatus and unpinRecentStatus change this set and return the same type.
     */
    @GET("desk/channels/{channelId}/managers/{managerId}/recent-status-set")
    suspend fun getRecentStatusSet(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
    ): RecentStatusSetResponse

    /**
     * Takes only the channel. getMyRole narrows the answer to the caller.
     */
    @GET("desk/channels/{channelId}/roles")
    suspend fun getRoles(
        @Path("channelId") channelId: String,
    ): RolesResponse

    @GET
    suspend fun getRouteInfo(
        @Url url: String,
        @Query("id") id: String,
        @Query("type") type: String,
        @Query("path") path: String,
    ): RouteInfoResponse

    /**
     * No channel is in the path. The email is the only input.
     */
    @GET("desk/saml-channels")
    suspend fun getSamlChannels(
        @Query("email") email: String,
    ): SamlAvailableChannelsResponse

    /**
     * Pages by cursor and order rather than since and sortOrder. A null cursor or limit is
     * dropped.
     */
    @GET("desk/channels/{channelId}/saved-messages")
    suspend fun getSavedMessages(
        @Path("channelId") channelId: String,
        @Query("order") order: String,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int?,
    ): IndexedMessagesResponse

    /**
     * section is required and always sent.
     */
    @GET("desk/channels/{channelId}/scheduled-message-count")
    suspend fun getScheduledMessageCount(
        @Path("channelId") channelId: String,
        @Query("section") section: String,
    ): ScheduledMessageCountResponse

    /**
     * sectionIds repeats for each id, and an empty list sends no sectionIds parameter.
     */
    @GET("desk/channels/{channelId}/sectionized-zalsa-nia")
    suspend fun getSectionizedZalsaNia(
        @Path("channelId") channelId: String,
        @Query("sectionIds") sectionIds: List<String>,
    ): SectionizedZalsaNiaResponse

    /**
     * refreshSegment PUTs to this same path.
     */
    @GET("desk/channels/{channelId}/segments/{segmentId}")
    suspend fun getSegment(
        @Path("channelId") channelId: String,
        @Path("segmentId") segmentId: String,
    ): SegmentResponse

    /**
     * Takes only the channel and decodes SegmentListResponse.
     */
    @GET("desk/channels/{channelId}/segments")
    suspend fun getSegments(
        @Path("channelId") channelId: String,
    ): SegmentListResponse

    /**
     * since is a Long here but a String in getUserChatMeetEventHistories. Retrofit writes either
     * as text, so 42 becomes since=42.
     */
    @GET("desk/channels/{channelId}/managers/{managerId}/team-chat-meet-event-histories")
    suspend fun getTeamChatMeetEventHistories(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
        @Query("sortOrder") sortOrder: String,
        @Query("since") since: Long?,
        @Query("limit") limit: Int?,
    ): MeetEventHistoriesResponse

    /**
     * The same cursor paging and reply type as getSavedMessages.
     */
    @GET("desk/channels/{channelId}/team-chat-message-activities")
    suspend fun getTeamChatMessageActivities(
        @Path("channelId") channelId: String,
        @Query("order") order: String,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int?,
    ): IndexedMessagesResponse

    /**
     * deleteTeamChatRecommendations is the DELETE on this path.
     */
    @GET("desk/channels/{channelId}/team-chat-recommendations")
    suspend fun getTeamChatRecommendations(
        @Path("channelId") channelId: String,
    ): TeamChatRecommendationsResponse

    /**
     * Takes only the channel. The reply is decoded as TeamChatSectionIconsResponse.
     */
    @GET("desk/channels/{channelId}/team-chat-section-icons")
    suspend fun getTeamChatSectionIcons(
        @Path("channelId") channelId: String,
    ): TeamChatSectionIconsResponse

    /**
     * Takes only the channel. The reply is decoded as TeamChatSectionPresetsResponse.
     */
    @GET("desk/channels/{channelId}/team-chat-section-presets")
    suspend fun getTeamChatSectionPresets(
        @Path("channelId") channelId: String,
    ): TeamChatSectionPresetsResponse

    /**
     * updateSectionOrders returns this same reply type after reordering.
     */
    @GET("desk/channels/{channelId}/team-chat-sections")
    suspend fun getTeamChatSections(
        @Path("channelId") channelId: String,
    ): TeamChatSectionsResponse

    /**
     * GET on the thread path that createThread and joinThread POST to.
     */
    @GET("desk/channels/{channelId}/{chatType}/{chatId}/root-messages/{rootMessageId}/thread")
    suspend fun getThread(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("rootMessageId") rootMessageId: String,
    ): ThreadResponse

    /**
     * namespace and sortOrder are always sent, and since is dropped when null. No limit parameter
     * is declared.
     */
    @GET("desk/channels/{channelId}/thread-bundles")
    suspend fun getThreadBundles(
        @Path("channelId") channelId: String,
        @Query("namespace") namespace: String,
        @Query("sortOrder") sortOrder: String,
        @Query("since") since: String?,
    ): ThreadBundlesResponse

    /**
     * For limit 50, sortOrder s and no since the URL ends thread-messages?limit=50&sortOrder=s.
     */
    @GET("desk/channels/{channelId}/{chatType}/{chatId}/root-messages/{rootMessageId}/thread-messages")
    suspend fun getThreadMessages(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("rootMessageId") rootMessageId: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int,
        @Query("sortOrder") sortOrder: String,
    ): MessageListResponse

    /**
     * Decoded into a plain list, so the converter has to find a list at the top level of the
     * reply.
     */
    @GET("desk/time-zones")
    suspend fun getTimeZones(): List<TimeZone>

    /**
     * The declared reply type is nullable. A 204 or 205 reply, which Retrofit gives no body for,
     * then returns null instead of making the call fail.
     */
    @GET("desk/channels/{channelId}/torvi-lin-config")
    suspend fun getTorviLinConfig(
        @Path("channelId") channelId: String,
    ): TorviLinConfigResponse?

    @GET("desk/channels/{channelId}/tutorial")
    suspend fun getTutorial(
        @Path("channelId") channelId: String,
        @Query("type") type: String,
    ): TutorialResponse

    /**
     * timestamp is a Long written as decimal text, for example timestamp=42.
     */
    @GET("desk/unique-id")
    suspend fun getUniqueId(
        @Query("timestamp") timestamp: Long,
    ): UniqueIdResponse

    /**
     * GET on the users/{userId} path that blockUser PUTs to, unblockUser DELETEs and updateUser
     * PATCHes.
     */
    @GET("desk/channels/{channelId}/users/{userId}")
    suspend fun getUser(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
    ): UserResponse

    /**
     * Adds view-logs under the same users/{userId} path as getUser. No reply is decoded.
     */
    @POST("desk/channels/{channelId}/users/{userId}/view-logs")
    suspend fun postUserInfoViewLog(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
    )

    /**
     * The same request as fetchUserChat.
     */
    @GET("desk/channels/{channelId}/user-chats/{chatId}")
    suspend fun getUserChat(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
    ): UserChatResponse

    /**
     * Takes only the channel. The reply is decoded as BadgesResponse.
     */
    @GET("desk/channels/{channelId}/user-chat-badges")
    suspend fun getUserChatBadges(
        @Path("channelId") channelId: String,
    ): BadgesResponse

    /**
     * Takes only the channel. The reply is decoded as UserChatGoalsResponse.
     */
    @GET("desk/channels/{channelId}/user-chat-goals")
    suspend fun getUserChatGoals(
        @Path("channelId") channelId: String,
    ): UserChatGoalsResponse

    /**
     * The String-since twin of getTeamChatMeetEventHistories. Null since and limit are dropped.
     */
    @GET("desk/channels/{channelId}/managers/{managerId}/user-chat-meet-event-histories")
    suspend fun getUserChatMeetEventHistories(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
        @Query("sortOrder") sortOrder: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int?,
    ): MeetEventHistoriesResponse

    /**
     * The user chat counterpart of getMeetTeamChatRecommendations.
     */
    @GET("desk/channels/{channelId}/managers/{managerId}/user-chat-meet-recommendations")
    suspend fun getUserChatMeetRecommendations(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
    ): MeetHistoryUserChatRecommendationsResponse

    /**
     * Takes only the channel. The reply is decoded as UserChatSchemasResponse.
     */
    @GET("desk/channels/{channelId}/user-chat-schemas")
    suspend fun getUserChatSchemas(
        @Path("channelId") channelId: String,
    ): UserChatSchemasResponse

    /**
     * searchUserChats sends GET to this same path with query instead of sortOrder and state, and
     * decodes another type. The parameters sent, not the path, tell the two apart.
     */
    @GET("desk/channels/{channelId}/user-chats")
    suspend fun getUserChats(
        @Path("channelId") channelId: String,
        @Query("sortOrder") sortOrder: String,
        @Query("state") state: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int,
    ): UserChatListResponse

    /**
     * state, since and teamId are all nullable. With only filter f, sortOrder s and limit 25 the
     * URL ends ?filter=f&sortOrder=s&limit=25.
     */
    @GET("desk/channels/{channelId}/user-chats-by-filter")
    suspend fun getUserChatsByFilter(
        @Path("channelId") channelId: String,
        @Query("filter") filter: String,
        @Query("sortOrder") sortOrder: String,
        @Query("state") state: String?,
        @Query("since") since: String?,
        @Query("limit") limit: Int,
        @Query("teamId") teamId: String?,
    ): UserChatListResponse

    /**
     * mediumKey is required and always sent. Apart from it, the parameters match getUserChats.
     */
    @GET("desk/channels/{channelId}/user-chats-by-medium-key")
    suspend fun getUserChatsByMediumKey(
        @Path("channelId") channelId: String,
        @Query("mediumKey") mediumKey: String,
        @Query("sortOrder") sortOrder: String,
        @Query("state") state: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int,
    ): UserChatListResponse

    /**
     * The same parameters as getUserChatsByMediumKey, with chatTagKey in place of mediumKey.
     */
    @GET("desk/channels/{channelId}/user-chats-by-tag")
    suspend fun getUserChatsByTag(
        @Path("channelId") channelId: String,
        @Query("chatTagKey") chatTagKey: String,
        @Query("sortOrder") sortOrder: String,
        @Query("state") state: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int,
    ): UserChatListResponse

    /**
     * since and limit are both nullable here and dropped when null.
     */
    @GET("desk/channels/{channelId}/users/{userId}/chats-for-user")
    suspend fun getUserChatsForUser(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int?,
    ): UserChatListResponse

    /**
     * Pages by a chat id in the path and takeBy rather than by since. A null takeBy is dropped.
     */
    @GET("desk/channels/{channelId}/users/{userId}/user-chats/{chatId}/user-chats-for-user-paged")
    suspend fun getUserChatsForUserPaged(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
        @Path("chatId") chatId: String,
        @Query("takeBy") takeBy: Int?,
    ): UserChatListResponse

    /**
     * since and limit are dropped when null. The reply is decoded as EventListResponse.
     */
    @GET("desk/channels/{channelId}/users/{userId}/events")
    suspend fun getUserEvents(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int?,
    ): EventListResponse

    /**
     * Takes only the channel. The reply is decoded as UserSchemasResponse.
     */
    @GET("desk/channels/{channelId}/user-schemas")
    suspend fun getUserSchemas(
        @Path("channelId") channelId: String,
    ): UserSchemasResponse

    /**
     * searchCriteria is a required Int written as decimal text. searchUserTags uses the same path
     * with only a query.
     */
    @GET("desk/channels/{channelId}/user-tags")
    suspend fun getUserTags(
        @Path("channelId") channelId: String,
        @Query("limit") limit: Int,
        @Query("query") query: String?,
        @Query("sortBy") sortBy: String,
        @Query("sortDirection") sortDirection: String,
        @Query("searchCriteria") searchCriteria: Int,
    ): GetUserTagsResponse

    /**
     * userIds repeats for each id, as in getManagerOnlineStatus.
     */
    @GET("desk/channels/{channelId}/users-online-status")
    suspend fun getUsersOnlineStatus(
        @Path("channelId") channelId: String,
        @Query("userIds") userIds: List<String>,
    ): OnlinesResponse

    /**
     * searchZalsaNia decodes the same reply type from a keyword search.
     */
    @GET("desk/channels/{channelId}/watched-zalsa-nia")
    suspend fun getWatchedZalsaNia(
        @Path("channelId") channelId: String,
    ): ZalsaNiaResponse

    /**
     * Takes only the channel. The reply is decoded as WebsiteBuildersResponse.
     */
    @GET("desk/channels/{channelId}/website-builders")
    suspend fun getWebsiteBuilders(
        @Path("channelId") channelId: String,
    ): WebsiteBuildersResponse

    /**
     * Reads one workflow. startWorkflow runs a revision of it.
     */
    @GET("desk/channels/{channelId}/workflows/{workflowId}")
    suspend fun getWorkflow(
        @Path("channelId") channelId: String,
        @Path("workflowId") workflowId: String,
    ): WorkflowResponse

    /**
     * A null feature is dropped from the URL.
     */
    @GET("desk/channels/{channelId}/zalvi-lix-limits")
    suspend fun getZalviLixLimits(
        @Path("channelId") channelId: String,
        @Query("feature") feature: String?,
    ): ZalviLixLimitResponse

    /**
     * Same parameters as getZalviLixLimits, with its own reply type.
     */
    @GET("desk/channels/{channelId}/zalvi-lix-summary")
    suspend fun getZalviLixSummary(
        @Path("channelId") channelId: String,
        @Query("feature") feature: String?,
    ): ZalviLixSummaryResponse

    /**
     * A body-less PUT. cancelMeetHold is the DELETE on the same path.
     */
    @PUT("desk/channels/{channelId}/{chatType}/{chatId}/meets/{meetId}/hold")
    suspend fun holdMeet(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("meetId") meetId: String,
    )

    /**
     * Invitees go in repeated userIds queries, not in a body. removeManagerFromChat sends such a
     * list with DELETE.
     */
    @POST("desk/channels/{channelId}/{chatType}/{id}/to-chat")
    suspend fun inviteToChat(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("id") id: String,
        @Query("userIds") userIds: List<String>,
    )

    /**
     * Unlike inviteToChat, the invitees travel in the raw body.
     */
    @POST("desk/channels/{channelId}/{chatType}/{chatId}/meets/{meetId}/to-meet")
    suspend fun inviteToMeet(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("meetId") meetId: String,
        @Body body: RequestBody,
    )

    /**
     * The groups segment is literal in this path, so only group chats are addressed. The reply is
     * decoded as InviteThreadResponse.
     */
    @POST("desk/channels/{channelId}/groups/{groupId}/messages/{messageId}/to-thread")
    suspend fun inviteToThread(
        @Path("channelId") channelId: String,
        @Path("groupId") groupId: String,
        @Path("messageId") messageId: String,
        @Query("userIds") userIds: List<String>,
    ): InviteThreadResponse

    /**
     * POST on the path getGroup reads. A null section is dropped.
     */
    @POST("desk/channels/{channelId}/groups/{groupId}")
    suspend fun joinGroup(
        @Path("channelId") channelId: String,
        @Path("groupId") groupId: String,
        @Query("section") section: String?,
    ): GroupResponse

    /**
     * logMeet posts to this identical path. This method decodes MeetJoinResponse while logMeet
     * returns nothing, so on the wire only the body the caller builds differs.
     */
    @POST("desk/channels/{channelId}/{chatType}/{chatId}/meets/{meetId}")
    suspend fun joinMeet(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("meetId") meetId: String,
        @Body body: RequestBody,
    ): MeetJoinResponse

    /**
     * Same verb and path as createThread, with no reply decoded.
     */
    @POST("desk/channels/{channelId}/{chatType}/{chatId}/root-messages/{rootMessageId}/thread")
    suspend fun joinThread(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("rootMessageId") rootMessageId: String,
    )

    /**
     * DELETE on the channel path that getChannel reads.
     */
    @DELETE("desk/channels/{channelId}")
    suspend fun leaveChannel(
        @Path("channelId") channelId: String,
    )

    /**
     * The chat segment is {id} here. inviteToChat uses the same segment names.
     */
    @DELETE("desk/channels/{channelId}/{chatType}/{id}/chat")
    suspend fun leaveChat(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("id") id: String,
    )

    /**
     * DELETE on the direct chat's section sub-resource. The reply is the chat session.
     */
    @DELETE("desk/channels/{channelId}/direct-chats/{directChatId}/section")
    suspend fun leaveDirectChatSection(
        @Path("channelId") channelId: String,
        @Path("directChatId") directChatId: String,
    ): ChatSessionResponse

    /**
     * The group counterpart of leaveDirectChatSection, with the same reply type.
     */
    @DELETE("desk/channels/{channelId}/groups/{groupId}/section")
    suspend fun leaveGroupSection(
        @Path("channelId") channelId: String,
        @Path("groupId") groupId: String,
    ): ChatSessionResponse

    /**
     * The DELETE on the thread path shared with createThread, joinThread and getThread.
     */
    @DELETE("desk/channels/{channelId}/{chatType}/{chatId}/root-messages/{rootMessageId}/thread")
    suspend fun leaveThread(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("rootMessageId") rootMessageId: String,
    )

    /**
     * Same path and verb as joinMeet. The raw payload is the only input that differs.
     */
    @POST("desk/channels/{channelId}/{chatType}/{chatId}/meets/{meetId}")
    suspend fun logMeet(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("meetId") meetId: String,
        @Body payload: RequestBody,
    )

    /**
     * A body-less PUT on the meet's ready sub-resource.
     */
    @PUT("desk/channels/{channelId}/{chatType}/{chatId}/meets/{meetId}/ready")
    suspend fun markMeetReady(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("meetId") meetId: String,
    )

    /**
     * A body-less PUT. The read state is decoded as ChatReadResponse.
     */
    @PUT("desk/channels/{channelId}/{chatType}/{id}/messages-read")
    suspend fun markMessagesRead(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("id") id: String,
    ): ChatReadResponse

    /**
     * Like markMessagesRead for one thread, but nothing is decoded.
     */
    @PUT("desk/channels/{channelId}/{chatType}/{chatId}/root-messages/{rootMessageId}/thread-messages-read")
    suspend fun markThreadMessagesRead(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("rootMessageId") rootMessageId: String,
    )

    /**
     * The chat segment is named userChatId here. It still takes the value after the chat type.
     */
    @POST("desk/channels/{channelId}/{chatType}/{userChatId}/meets/{meetId}/callback")
    suspend fun meetCallback(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("userChatId") userChatId: String,
        @Path("meetId") meetId: String,
        @Body body: RequestBody,
    ): MeetCreatedResponse

    /**
     * Moves many chats in one typed body and decodes ChatSessionsResponse, while the single-chat
     * moves below decode one session.
     */
    @PUT("desk/channels/{channelId}/chats-to-sections")
    suspend fun moveChatsToSections(
        @Path("channelId") channelId: String,
        @Body body: TeamChatSectionAddChatsRequestBody,
    ): ChatSessionsResponse

    /**
     * A null sectionId is dropped, which leaves a PUT with neither body nor query.
     */
    @PUT("desk/channels/{channelId}/direct-chats/{directChatId}/to-section")
    suspend fun moveDirectChatToSection(
        @Path("channelId") channelId: String,
        @Path("directChatId") directChatId: String,
        @Query("sectionId") sectionId: String?,
    ): ChatSessionResponse

    /**
     * The group counterpart of moveDirectChatToSection, with the same nullable sectionId.
     */
    @PUT("desk/channels/{channelId}/groups/{groupId}/to-section")
    suspend fun moveGroupToSection(
        @Path("channelId") channelId: String,
        @Path("groupId") groupId: String,
        @Query("sectionId") sectionId: String?,
    ): ChatSessionResponse

    /**
     * Same verb and path as closeUserChat, with no body or query.
     */
    @PUT("desk/channels/{channelId}/user-chats/{userChatId}")
    suspend fun openUserChat(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
    ): UserChatResponse

    @PUT("desk/channels/{channelId}/managers/{managerId}/recent-status")
    suspend fun pinRecentStatus(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
        @Body body: RequestBody,
    ): RecentStatusSetResponse

    /**
     * Reads through a POST, with the filter carried in a typed body.
     */
    @POST("desk/channels/{channelId}/blocked-user-contacts")
    suspend fun queryBlockedUserContacts(
        @Path("channelId") channelId: String,
        @Body body: BlockedUserByContactQueryRequestBody,
    ): BlockedUserByContactQueryResponse

    /**
     * Takes the same query body type as queryOneTimeMessages.
     */
    @POST("desk/channels/{channelId}/campaigns")
    suspend fun queryCampaigns(
        @Path("channelId") channelId: String,
        @Body queryRequestBody: ChannelDeskQueryRequestBody,
    ): CampaignsBundleResponse

    /**
     * The plural operations path, unlike the singular operation path used by get and create.
     */
    @POST("desk/channels/{channelId}/operations")
    suspend fun queryChannelOperations(
        @Path("channelId") channelId: String,
        @Body body: QueryChannelOperationRequestBody,
    ): ChannelOperationsResponse

    /**
     * The filter is a typed body. The reply lists statuses for the managers that match.
     */
    @POST("desk/channels/{channelId}/managers-operator-statuses")
    suspend fun queryManagersOperatorStatuses(
        @Path("channelId") channelId: String,
        @Body body: QueryManagersOperatorStatusesRequestBody,
    ): ManagersOperatorStatusesByQueryResponse

    /**
     * Shares ChannelDeskQueryRequestBody with queryCampaigns.
     */
    @POST("desk/channels/{channelId}/one-time-messages")
    suspend fun queryOneTimeMessages(
        @Path("channelId") channelId: String,
        @Body body: ChannelDeskQueryRequestBody,
    ): OneTimeMessagesBundleResponse

    /**
     * The contacts come from a typed query body.
     */
    @POST("desk/channels/{channelId}/user-contacts")
    suspend fun queryUserContacts(
        @Path("channelId") channelId: String,
        @Body body: UserContactsByQueryRequestBody,
    ): UserByContactsQueryResponse

    /**
     * Scoped to a user chat, and decodes a single UserResponse rather than a list.
     */
    @POST("desk/channels/{channelId}/user-chats/{userChatId}/user-contacts-by-email")
    suspend fun queryUserContactsByEmail(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
        @Body body: SearchUserByEmailRequestBody,
    ): UserResponse

    /**
     * Paging goes in the URL and the query in the raw body. With sortOrder s, limit 50 and no
     * since the URL ends users?sortOrder=s&limit=50.
     */
    @POST("desk/channels/{channelId}/users")
    suspend fun queryUsers(
        @Path("channelId") channelId: String,
        @Query("sortOrder") sortOrder: String,
        @Query("limit") limit: Int,
        @Query("since") since: String?,
        @Body queryRequest: RequestBody,
    ): UserQueryResponse

    /**
     * The trigger filter is a typed body. The reply is decoded as WorkflowTriggerBundlerResponse.
     */
    @POST("desk/channels/{channelId}/workflow-triggers")
    suspend fun queryWorkflowTriggers(
        @Path("channelId") channelId: String,
        @Body body: QueryWorkflowsByTriggerRequestBody,
    ): WorkflowTriggerBundlerResponse

    /**
     * A body-less PUT on the segment path that getSegment reads. The segment is decoded from the
     * reply.
     */
    @PUT("desk/channels/{channelId}/segments/{segmentId}")
    suspend fun refreshSegment(
        @Path("channelId") channelId: String,
        @Path("segmentId") segmentId: String,
    ): SegmentResponse

    /**
     * No reply is decoded. deletePushToken removes one token by key.
     */
    @PUT("desk/account/push-tokens")
    suspend fun registerPushToken(
        @Body body: RequestBody,
    )

    /**
     * A PUT without body on the meet path that getMeet reads.
     */
    @PUT("desk/channels/{channelId}/{chatType}/{chatId}/meets/{meetId}")
    suspend fun rejectMeet(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("meetId") meetId: String,
    )

    /**
     * Same repeated userIds list as inviteToChat, sent with DELETE.
     */
    @DELETE("desk/channels/{channelId}/{chatType}/{id}/manager-from-chat")
    suspend fun removeManagerFromChat(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("id") id: String,
        @Query("userIds") userIds: List<String>,
    )

    /**
     * The DELETE twin of addReaction on the same path and query.
     */
    @DELETE("desk/channels/{channelId}/{chatType}/{chatId}/messages/{messageId}/reaction")
    suspend fun removeReaction(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("messageId") messageId: String,
        @Query("emojiName") emojiName: String,
    ): MessageResponse

    /**
     * Clears what assignUserChatToManager set and returns the user chat.
     */
    @DELETE("desk/channels/{channelId}/user-chats/{chatId}/assignee")
    suspend fun removeUserChatAssignee(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
    ): UserChatResponse

    /**
     * Clears what assignUserChatToTeam set and returns the user chat.
     */
    @DELETE("desk/channels/{channelId}/user-chats/{chatId}/team")
    suspend fun removeUserChatTeam(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
    ): UserChatResponse

    /**
     * A PUT with a raw body, beside updateChannelOperation's PATCH with a typed body on the same
     * path.
     */
    @PUT("desk/channels/{channelId}/channel-operations/{channelOperationId}")
    suspend fun replaceChannelOperation(
        @Path("channelId") channelId: String,
        @Path("channelOperationId") channelOperationId: String,
        @Body body: RequestBody,
    ): ChannelOperationResponse

    /**
     * verifyEmailChange takes the follow-up body on the verify sub-path.
     */
    @POST("desk/account/email-change")
    suspend fun requestEmailChange(
        @Body body: EmailChangeRequestRequestBody,
    ): ResultResponse

    /**
     * No body. verifyEmail completes the flow on the verify sub-path.
     */
    @POST("desk/account/email-verification")
    suspend fun requestEmailVerification(): ResultResponse

    /**
     * The reply is decoded as GoogleAuthUrlResponse. acceptGoogleSignIn then posts a string map.
     */
    @POST("desk/google-sign-in")
    suspend fun requestGoogleSignIn(
        @Body body: RequestBody,
    ): GoogleAuthUrlResponse

    /**
     * Scoped to a channel, unlike the Google request. getSamlChannels looks channels up by email.
     */
    @POST("desk/channels/{channelId}/saml-login")
    suspend fun requestSamlLogin(
        @Path("channelId") channelId: String,
        @Body body: RequestBody,
    ): SamlIdpResponse

    /**
     * A body-less PUT. unsaveMessage is the DELETE on the same path, and getSavedMessages lists
     * the results.
     */
    @PUT("desk/channels/{channelId}/{chatType}/{chatId}/messages/{messageId}/saved")
    suspend fun saveMessage(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("messageId") messageId: String,
    ): IndexedMessageResponse

    /**
     * Same path as getChatTags, told apart only by its query parameter.
     */
    @GET("desk/channels/{channelId}/chat-tags")
    suspend fun searchChatTags(
        @Path("channelId") channelId: String,
        @Query("query") query: String,
    ): ChatTagsResponse

    /**
     * queries repeats for each term: a and b give queries=a&queries=b&limit=n.
     */
    @GET("desk/channels/{channelId}/macros")
    suspend fun searchMacros(
        @Path("channelId") channelId: String,
        @Query("queries") queries: List<String>,
        @Query("limit") limit: Int,
    ): MacroListResponse

    /**
     * Searches across the channel, so the chat type is a query parameter here rather than a path
     * segment.
     */
    @GET("desk/channels/{channelId}/messages")
    suspend fun searchMessages(
        @Path("channelId") channelId: String,
        @Query("chatType") chatType: String,
        @Query("query") query: String,
        @Query("limit") limit: Int,
        @Query("since") since: String?,
    ): MessageSearchResponse

    /**
     * A POST that mixes paging queries with a body. A null since is dropped.
     */
    @POST("desk/channels/{channelId}/recent-items")
    suspend fun searchRecentItems(
        @Path("channelId") channelId: String,
        @Query("type") type: String,
        @Query("since") since: String?,
        @Query("limit") limit: Int,
        @Body body: RequestBody,
    ): ValueResponse

    /**
     * A null limit or since is dropped, which leaves only query.
     */
    @GET("desk/channels/{channelId}/user-chats")
    suspend fun searchUserChats(
        @Path("channelId") channelId: String,
        @Query("query") query: String,
        @Query("limit") limit: Int?,
        @Query("since") since: String?,
    ): UserChatSearchResponse

    /**
     * Shares its path with getUserTags, which sends more parameters.
     */
    @GET("desk/channels/{channelId}/user-tags")
    suspend fun searchUserTags(
        @Path("channelId") channelId: String,
        @Query("query") query: String,
    ): SearchUserTagsResponse

    /**
     * keyword is required and always sent.
     */
    @GET("desk/channels/{channelId}/zalsa-nia")
    suspend fun searchZalsaNia(
        @Path("channelId") channelId: String,
        @Query("keyword") keyword: String,
    ): ZalsaNiaResponse

    /**
     * A body-less PUT on the user's sync sub-path.
     */
    @PUT("desk/channels/{channelId}/users/{userId}/sync")
    suspend fun seenUserSync(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
    )

    /**
     * The invitation key fills a path segment, and the raw body carries the rest.
     */
    @POST("desk/channels/{channelId}/keys/{key}/invitation-email")
    suspend fun sendInvitationEmail(
        @Path("channelId") channelId: String,
        @Path("key") key: String,
        @Body body: RequestBody,
    )

    /**
     * The feedback is a raw body, and no reply is decoded.
     */
    @POST("desk/channels/{channelId}/{chatType}/{chatId}/macro-feedback")
    suspend fun sendMacroFeedback(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Body feedback: RequestBody,
    )

    /**
     * doNotDisturb is sent as a String, not a Boolean. doNotDisturbClearAt is dropped when null,
     * and clientTimeZone is always sent.
     */
    @PUT("desk/channels/{channelId}/do-not-disturb")
    suspend fun setDoNotDisturb(
        @Path("channelId") channelId: String,
        @Query("doNotDisturb") doNotDisturb: String,
        @Query("doNotDisturbClearAt") doNotDisturbClearAt: Long?,
        @Query("clientTimeZone") clientTimeZone: String,
    ): ManagerResponse

    /**
     * enableMfa is a non-null Boolean, so it is always sent as true or false.
     */
    @PUT("desk/account/mfa")
    suspend fun setMfaEnabled(
        @Query("enableMfa") enableMfa: Boolean,
    ): AccountResponse

    /**
     * PUT counterpart of changePassword's PATCH on the same path.
     */
    @PUT("desk/account/password")
    suspend fun setPassword(
        @Body fields: Map<String, String>,
    ): AccountResponse

    /**
     * A raw body. The signed-in account is decoded from the reply.
     */
    @POST("desk/account/sign-in")
    suspend fun signIn(
        @Body body: RequestBody,
    ): AccountResponse

    /**
     * No reply is decoded.
     */
    @POST("desk/account/mfa/email")
    suspend fun sendMfaEmail(
        @Body body: RequestBody,
    )

    @POST("desk/account/mfa/sign-in")
    suspend fun signInWithMfa(
        @Query("email") email: String,
        @Query("password") password: String,
        @Query("otpKey") otpKey: String,
    ): AccountResponse

    /**
     * validateThirdPartyAccount posts the same kind of raw body to the validate sub-path and
     * decodes nothing.
     */
    @POST("desk/account/third-party")
    suspend fun signInWithThirdParty(
        @Body body: RequestBody,
    ): AccountResponse

    /**
     * The raw body is sent as it is. validateAccount posts to a sibling path with no reply.
     */
    @POST("desk/account/sign-up")
    suspend fun signUp(
        @Body body: RequestBody,
    ): AccountResponse

    /**
     * duration is required. For duration d the request is PUT /user-chats/x?duration=d, and that
     * query is the only difference from closeUserChat's bare PUT.
     */
    @PUT("desk/channels/{channelId}/user-chats/{chatId}")
    suspend fun snoozeUserChat(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
        @Query("duration") duration: String,
    ): UserChatResponse

    /**
     * Uses a chats segment rather than user-chats. No reply is decoded.
     */
    @POST("desk/channels/{channelId}/chats/{chatId}/workflows/{workflowId}/revisions/{revisionId}/workflow")
    suspend fun startWorkflow(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
        @Path("workflowId") workflowId: String,
        @Path("revisionId") revisionId: String,
    )

    /**
     * A typed body posted to a single message path, with no reply.
     */
    @POST("desk/channels/{channelId}/user-chats/{userChatId}/messages/{messageId}")
    suspend fun submitMessage(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
        @Path("messageId") messageId: String,
        @Body body: SubmitRequestBody,
    )

    /**
     * A PUT without body. The account is decoded from the reply.
     */
    @PUT("desk/account/touch")
    suspend fun touchAccount(): AccountResponse

    /**
     * POST to the plural messages path of one chat, with the target language in the query: for
     * language l the URL ends /messages?language=l.
     */
    @POST("desk/channels/{channelId}/{chatType}/{chatId}/messages")
    suspend fun translateMessages(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Query("language") language: String,
        @Body body: TranslateMessagesRequestBody,
    ): TranslatedMessagesResponse

    /**
     * Shares the path that blockUser PUTs to.
     */
    @DELETE("desk/channels/{channelId}/users/{userId}")
    suspend fun unblockUser(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
    ): UserResponse

    @HTTP(method = "DELETE", path = "desk/channels/{channelId}/managers/{managerId}/recent-status", hasBody = true)
    suspend fun unpinRecentStatus(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
        @Body body: RequestBody,
    ): RecentStatusSetResponse

    /**
     * The DELETE twin of saveMessage, with no reply.
     */
    @DELETE("desk/channels/{channelId}/{chatType}/{chatId}/messages/{messageId}/saved")
    suspend fun unsaveMessage(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("messageId") messageId: String,
    )

    /**
     * A PATCH with a raw body under desk/account.
     */
    @PATCH("desk/account")
    suspend fun updateAccount(
        @Body body: RequestBody,
    ): AccountResponse

    /**
     * Under desk/account, so no channel id is sent. It decodes the plural
     * OperatorStatusesResponse.
     */
    @PATCH("desk/account/operator-statuses")
    suspend fun updateAllOperatorStatuses(
        @Body body: UpdateAllOperatorStatusInMyAccountRequestBody,
    ): OperatorStatusesResponse

    /**
     * PATCH with a typed body on the path that replaceChannelOperation PUTs to.
     */
    @PATCH("desk/channels/{channelId}/channel-operations/{channelOperationId}")
    suspend fun updateChannelOperation(
        @Path("channelId") channelId: String,
        @Path("channelOperationId") channelOperationId: String,
        @Body body: UpdateChannelOperationRequestBody,
    ): ChannelOperationResponse

    /**
     * type is a required query sent beside the raw payload.
     */
    @PATCH("desk/channels/{channelId}/resource")
    suspend fun updateChannelResource(
        @Path("channelId") channelId: String,
        @Query("type") type: String,
        @Body payload: RequestBody,
    ): ChannelResponse

    /**
     * The session id takes the slot where other paths put a chat id.
     */
    @PATCH("desk/channels/{channelId}/{chatType}/{sessionId}/chat-session")
    suspend fun updateChatSession(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("sessionId") sessionId: String,
        @Body params: RequestBody,
    ): ChatSessionResponse

    /**
     * PATCH on the group path that getGroup reads.
     */
    @PATCH("desk/channels/{channelId}/groups/{groupId}")
    suspend fun updateGroup(
        @Path("channelId") channelId: String,
        @Path("groupId") groupId: String,
        @Body body: RequestBody,
    ): GroupResponse

    /**
     * Typed body. The manager is decoded from the reply.
     */
    @PATCH("desk/channels/{channelId}/managers/{managerId}/operator-settings")
    suspend fun updateManagerOperatorSettings(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
        @Body updateManagerOperatorSettingsRequestBody: UpdateManagerOperatorSettingsRequestBody,
    ): ManagerResponse

    /**
     * Changes one manager in one channel, unlike updateAllOperatorStatuses.
     */
    @PATCH("desk/channels/{channelId}/managers/{managerId}/operator-status")
    suspend fun updateManagerOperatorStatus(
        @Path("channelId") channelId: String,
        @Path("managerId") managerId: String,
        @Body body: UpdateManagerOperatorStatusRequestBody,
    ): OperatorStatusResponse

    /**
     * The path uses users/{userId}. role is a required query parameter.
     */
    @PATCH("desk/channels/{channelId}/users/{userId}/manager-role")
    suspend fun updateManagerRole(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
        @Query("role") role: String,
    ): ManagerResponse

    /**
     * Every field goes in the query string. Only statusClearAt can be null and dropped.
     */
    @PATCH("desk/channels/{channelId}/manager-status")
    suspend fun updateManagerStatus(
        @Path("channelId") channelId: String,
        @Query("statusText") statusText: String,
        @Query("statusEmoji") statusEmoji: String,
        @Query("statusClearAfter") statusClearAfter: String,
        @Query("statusClearAt") statusClearAt: Long?,
        @Query("timeZone") timeZone: String,
    ): ManagerStatusResponse

    /**
     * PATCH on the message path that deleteMessage also uses with chatPath.
     */
    @PATCH("desk/channels/{channelId}/{chatPath}/{chatId}/messages/{messageId}")
    suspend fun updateMessage(
        @Path("channelId") channelId: String,
        @Path("chatPath") chatPath: String,
        @Path("chatId") chatId: String,
        @Path("messageId") messageId: String,
        @Body body: RequestBody,
    ): MessageResponse

    /**
     * Typed body on my-manager. updateMyManagerWithBody takes a raw body instead.
     */
    @PATCH("desk/channels/{channelId}/my-manager")
    suspend fun updateMyManager(
        @Path("channelId") channelId: String,
        @Body updateMyManagerRequestBody: UpdateMyManagerRequestBody,
    ): ManagerResponse

    /**
     * A raw body on its own my-manager-with-body path.
     */
    @PATCH("desk/channels/{channelId}/my-manager-with-body")
    suspend fun updateMyManagerWithBody(
        @Path("channelId") channelId: String,
        @Body body: RequestBody,
    ): ManagerResponse

    /**
     * Typed body. The user chat is decoded from the reply.
     */
    @PATCH("desk/channels/{channelId}/user-chats/{userChatId}/post-conversation-info")
    suspend fun updatePostConversationInfo(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
        @Body body: RequestPostConversationInfoRequestBody,
    ): UserChatResponse

    /**
     * Decodes all sections, the same type that getTeamChatSections returns.
     */
    @PATCH("desk/channels/{channelId}/section-orders")
    suspend fun updateSectionOrders(
        @Path("channelId") channelId: String,
        @Body body: UpdateSectionOrdersRequestBody,
    ): TeamChatSectionsResponse

    /**
     * PATCH on the section path that deleteTeamChatSection also uses.
     */
    @PATCH("desk/channels/{channelId}/sections/{sectionId}/team-chat-section")
    suspend fun updateTeamChatSection(
        @Path("channelId") channelId: String,
        @Path("sectionId") sectionId: String,
        @Body body: UpdateTeamChatSectionRequestBody,
    ): TeamChatSectionResponse

    /**
     * The raw body is sent as it is. The reply is decoded as ThreadSessionResponse.
     */
    @PATCH("desk/channels/{channelId}/{chatType}/{chatId}/root-messages/{rootMessageId}/thread-session")
    suspend fun updateThreadSession(
        @Path("channelId") channelId: String,
        @Path("chatType") chatType: String,
        @Path("chatId") chatId: String,
        @Path("rootMessageId") rootMessageId: String,
        @Body body: RequestBody,
    ): ThreadSessionResponse

    /**
     * type and step both go in the query. getTutorial reads with type only.
     */
    @PATCH("desk/channels/{channelId}/tutorial")
    suspend fun updateTutorial(
        @Path("channelId") channelId: String,
        @Query("type") type: String,
        @Query("step") step: String,
    ): TutorialResponse

    /**
     * PATCH on the users/{userId} path shared with blockUser and getUser.
     */
    @PATCH("desk/channels/{channelId}/users/{userId}")
    suspend fun updateUser(
        @Path("channelId") channelId: String,
        @Path("userId") userId: String,
        @Body payload: RequestBody,
    ): UserResponse

    /**
     * PATCH on the user chat path that the close, open and snooze PUTs use. It decodes nothing.
     */
    @PATCH("desk/channels/{channelId}/user-chats/{chatId}")
    suspend fun updateUserChat(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
        @Body body: RequestBody,
    )

    /**
     * Tags go as repeated tags queries, and an empty list sends the PATCH with no tags parameter.
     */
    @PATCH("desk/channels/{channelId}/user-chats/{chatId}/tags")
    suspend fun updateUserChatTags(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
        @Query("tags") tags: List<String>,
    ): UserChatResponse

    /**
     * No reply type, so only success or a thrown error comes back.
     */
    @POST("desk/account/validate")
    suspend fun validateAccount(
        @Body body: RequestBody,
    )

    /**
     * Same verb and path as createChannel, with nothing decoded.
     */
    @POST("desk/channel")
    suspend fun validateChannel(
        @Body body: RequestBody,
    )

    /**
     * The body is the domain type CustomFormInput, serialized by the converter. A rejected form
     * shows up only as the thrown error.
     */
    @POST("desk/channels/{channelId}/message-form")
    suspend fun validateMessageForm(
        @Path("channelId") channelId: String,
        @Body formInput: CustomFormInput,
    )

    /**
     * Both path values are percent-encoded, so a version containing a slash becomes %2F and stays
     * one segment.
     */
    @POST("desk/packages/{packageId}/versions/{version}/package")
    suspend fun validatePackage(
        @Path("packageId") packageId: String,
        @Path("version") version: String,
        @Body body: ValidatePackageRequestBody,
    ): PackageResponse

    /**
     * No reply is decoded.
     */
    @POST("desk/account/third-party/validate")
    suspend fun validateThirdPartyAccount(
        @Body body: RequestBody,
    )

    /**
     * Typed body. The account is decoded from the reply.
     */
    @POST("desk/account/email-verification/verify")
    suspend fun verifyEmail(
        @Body body: EmailVerificationVerifyRequestBody,
    ): AccountResponse

    /**
     * Completes requestEmailChange with a typed body and returns the account.
     */
    @POST("desk/account/email-change/verify")
    suspend fun verifyEmailChange(
        @Body body: EmailChangeVerifyRequestBody,
    ): AccountResponse

    /**
     * A body-less POST under the user chat. The reply is decoded as FollowUpLinkResponse.
     */
    @POST("desk/channels/{channelId}/user-chats/{chatId}/follow-up-link")
    suspend fun createFollowUpLink(
        @Path("channelId") channelId: String,
        @Path("chatId") chatId: String,
    ): FollowUpLinkResponse

    /**
     * Decoded into a plain list, like the country and time zone lists.
     */
    @GET("desk/languages")
    suspend fun getLanguages(): List<Language>

    /**
     * GET on the team path that updateTeam PATCHes.
     */
    @GET("desk/channels/{channelId}/teams/{teamId}")
    suspend fun getTeam(
        @Path("channelId") channelId: String,
        @Path("teamId") teamId: String,
    ): TeamResponse

    /**
     * limit is an Int and always sent.
     */
    @GET("desk/channels/{channelId}/teams")
    suspend fun getTeams(
        @Path("channelId") channelId: String,
        @Query("limit") limit: Int,
    ): TeamsResponse

    /**
     * Takes only the channel. The reply is decoded as XmsSenderProfileResponse.
     */
    @GET("desk/channels/{channelId}/xms-sender-profile")
    suspend fun getXmsSenderProfile(
        @Path("channelId") channelId: String,
    ): XmsSenderProfileResponse

    /**
     * Typed body posted under the user chat. The reply is decoded as XmsPreviewResponse.
     */
    @POST("desk/channels/{channelId}/user-chats/{userChatId}/xms-preview")
    suspend fun previewXmsUserChat(
        @Path("channelId") channelId: String,
        @Path("userChatId") userChatId: String,
        @Body body: XmsPreviewRequestBody,
    ): XmsPreviewResponse

    /**
     * PATCH with a typed body on the path that getTeam reads.
     */
    @PATCH("desk/channels/{channelId}/teams/{teamId}")
    suspend fun updateTeam(
        @Path("channelId") channelId: String,
        @Path("teamId") teamId: String,
        @Body body: UpdateTeamRequestBody,
    ): TeamResponse
}
