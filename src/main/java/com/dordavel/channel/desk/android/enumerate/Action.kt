/*
 * Enumerates named operations with no fields or behavior, grouped loosely by verb prefix: Fetch,
 * Bind, Create, Update, then miscellaneous actions. Constants are told apart only by name and
 * ordinal.
 */
package com.dordavel.channel.desk.android.enumerate

/**
 * Ordinals follow declaration order, so inserting a constant in the middle shifts the ordinal of
 * every later constant.
 */
enum class Action {
    FetchCampaign, FetchOneTimeMsg, FetchChannel,
    FetchChannelOperation,
    FetchChannels, FetchChat, FetchChatFiles, FetchChatMessages,
    FetchChatWebPages, FetchChats, FetchCountries, FetchEvents,
    FetchInvitation, FetchProfileSchemas, FetchSearch, FetchSupportBot,
    FetchRecentValues,
    FetchUser, FetchThreads, FetchPostLogs,
    FetchThread,
    FetchWebsiteBuilders, FetchUserChats, FetchManager, FetchStatusPresets,
    FetchMfaOtp,
    FetchDisplayNames, FetchCommands,

    FetchFollowUpLink, FetchTotalContact,
    FetchUserContact,
    FetchTutorialProgress,
    FetchScheduledMessageCount,
    FetchIndexedMessages,
    FetchAccount,

    FetchRecommend,

    BindApps, BindManager, BindManagers, BindTranslation, BindUser,
    BindMessage, BindRootMessage, BindThread,
    BindChannel, BindChannelOnce, BindChat, BindChatTagOpenState, BindChatTags, BindTabBadges,
    BindRole,
    BindQuery, BindTeam, BindTeams, BindTeammates,
    BindSocket, BindManagerHeartbeat,
    BindMeet,
    BindMeetState,
    BindMeetEvent,
    BindMeetInvitee,
    BindMeetRefresh,
    BindRegisterDeviceId,
    BindSignalingEvent,

    BindMuteState,

    BindPerson,
    BindLounge,
    BindActivitiesEvent,
    BindSavedMessagesEvent,
    BindDrawMessagePublicProfile,
    BindDrawMessageDateDivider,
    BindDrawMessagePersonTypeBadge,
    BindDrawMessagePrivateProfile,

    BindExpectedResponseDelay,
    BindFenreRen,
    BindDormeLorTimeSettings,
    BindDormeLorSettings,
    BindChannelOperations,
    BindChannelOperationDetail,

    /**
     * DelayFetchMfaOtp is declared here among the Create and Update operations, not with the Fetch
     * group.
     */
    DelayFetchMfaOtp,
    CreateChannelValidate, CreateChannel, CreateChat, CreateThread,
    CreateMessage,
    CreateChatTag,
    CreateDeskLink,
    CreateUser,
    UpdateAccount, UpdateChannel, UpdateChat,
    UpdateManager,UpdateUser,UpdateUserChat,
    UpdateBookmark, UpdateSnooze, UpdateEmailSubscription, UpdateTextingSubscription,
    Assign,
    ConnectSocket, JoinChannel, JoinChat, JoinMeet,
    ResetPassword,
    SignIn, SignOut, SignUp, SignUpValidate,
    Ring,
    LeaveChannel, DeleteAccount, RemoveParticipants,


    /**
     * These remaining constants fall outside the verb-prefix grouping above.
     */
    TextInput,
    ChangePassword,
    Heartbeat,
    SocketReconnectionMonitor,
    SubscribeChatSocket,
    SubscribeUserSocket,
    DrawMeetUserProfile,

    Timer,
}
