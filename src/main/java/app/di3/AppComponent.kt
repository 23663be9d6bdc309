/*
 * Declares a component of parameterless accessors, each returning one ready-built use case,
 * repository, store, router or manager. Callers get a dependency by calling the accessor whose
 * return type they need instead of constructing it. What an implementation must supply is fixed by
 * each accessor's return type, not by its name.
 */
package app.di3

import app.chat2.JoinChatUseCase
import app.chatname.ChatNameFlowUseCase
import app.chatname.GetChatLinkUseCase
import app.chatname.ManagerOnlineItemsUseCase
import app.directchat.DirectChatUseCase
import app.domain.usecase.UpdateMfaUseCase
import app.manager3.ManagerBadgeUseCase
import app.manager6.GetAllManagerOnlineItemsUseCase
import app.manager6.GetManagerOnlineItemFlowUseCase
import app.manager6.GetManagerFlowUseCase2
import app.thread3.Router
import app.usecase.user.UserSubscriptionUpdater
import app.usecase.user.UserValueUpdater
import app.usecase2.AccountRefresher
import app.usecase3.GetUserWithOnlineUseCase
import app.usecase4.CreateGroupRequestUseCase
import app.userchat.usecase.UpdateUserChatPropertyUseCase
import app.userchat.usecase.UpdateUserChatValueUseCase
import app.chat.state3.ChatRepository
import repository.UserChatRepository as MessageDispatcher
import auth.mfa.SignInMfaUseCase
import download2.DeleteDownloadFileUseCase
import download2.ObserveDownloadFilesUseCase
import app.data.NotificationStore
import database.DatabaseAccess
import repository.AccountRepository
import usecase.DisconnectAccountSocketUseCase
import usecase.GetPersonUseCase
import usecase.GetTeamUseCase
import repository.ChatThreadRepository
import repository.ThreadRepository
import repository.TutorialRepository
import usecase.channel.UpdateChannelUseCase
import android.media.AudioManager

internal interface AppComponent {
    fun managerOnlineItems(): ManagerOnlineItemsUseCase
    fun notificationStore(): NotificationStore
    fun syncScheduler(): CreateGroupRequestUseCase
    fun trackingService(): AccountRefresher
    fun uploadService(): UpdateChannelUseCase
    /**
     * Four accessors return different GetChannelUseCase classes, from app.channel,
     * usecase.channel, usecase and app.chat2. Only their fully qualified names tell them apart, so
     * they must stay qualified; importing one by its short name would make the others ambiguous.
     */
    fun pushService(): app.channel.GetChannelUseCase
    fun webSocketConnector(): SignInMfaUseCase

    fun networkModule(): app.chat2.ChatManagerUpdateUseCase
    fun entityMapper(): app.manager6.GetManagersFlowUseCase
    fun databaseAccess(): DatabaseAccess

    fun templateStore(): UpdateUserChatValueUseCase
    fun retryPolicy(): GetAllManagerOnlineItemsUseCase
    fun router(): Router
    fun realtimeClient(): UpdateMfaUseCase
    fun sessionDataSource(): JoinChatUseCase
    fun cacheManager(): ManagerBadgeUseCase
    fun subscriptionManager(): usecase.channel.GetChannelUseCase
    /**
     * Returns DeskDaggerComponent, which resolves from this same package because no import names
     * it.
     */
    fun deviceInfo(): DeskDaggerComponent
    fun logger(): GetUserWithOnlineUseCase
    fun chatRepository(): ChatRepository
    fun clock(): UpdateUserChatPropertyUseCase
    fun channelRepository(): DisconnectAccountSocketUseCase
    fun badgeRepository(): GetManagerOnlineItemFlowUseCase
    fun eventBus(): ChatNameFlowUseCase
    fun imageLoader(): usecase.GetChannelUseCase
    fun accountRepository(): AccountRepository
    fun audioManager(): AudioManager
    fun localStorage(): GetChatLinkUseCase
    /**
     * Returns GetManagerFlowUseCase2, the same type that UseCaseProvider exposes as syncUseCase.
     */
    fun profileRepository(): GetManagerFlowUseCase2
    fun messageDispatcher(): MessageDispatcher
    fun chatEventHandler(): GetPersonUseCase
    fun featureFlags(): app.chat2.GetChannelUseCase
    fun draftStore(): DeleteDownloadFileUseCase
    fun channelsRequest(): app.usecase.GetChannelsRequestUseCase
    fun pollingService(): ObserveDownloadFilesUseCase
    fun preferenceStore(): UserSubscriptionUpdater
    fun searchRepository(): DirectChatUseCase
    fun settingStore(): UserValueUpdater
    fun chatThreadRepository(): ChatThreadRepository
    fun threadRepository(): ThreadRepository
    val getTeamUseCase: GetTeamUseCase
    fun tutorialRepository(): TutorialRepository
}
