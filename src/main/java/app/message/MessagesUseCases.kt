/*
 * Groups every use case the messages screen depends on behind one interface, so MessagesViewModel
 * needs a single constructor argument. Every member is a read-only property exposing one
 * collaborator, and the interface imposes no order of calls between them. Some property names and
 * declared types differ in wording; the declared type decides which operations a caller gets.
 */
package app.message

import app.domain.usecase.SetAccountEnabledUseCase
import app.domain.usecase.UpdateLanguagesUseCase
import app.feature.FeatureFlagChecker
import app.chat2.TranslatedMessageSocketFlowProvider
import app.link.DeepLinkGenerator
import app.link.ParseUrlToLinkUseCase
import app.messages.AddMessageReactionUseCase
import app.messages.DeleteMessageUseCase
import app.messages.GetChatMessageUseCase
import app.messages.GetIndexedMessageUseCase
import app.messages.GetManagerUseCase
import app.messages.GetProfileUseCase
import app.messages.GetRoleTypeByManagerIdUseCase
import app.messages.GetUntranslatedMessageIdsUseCase
import app.messages.HandleMessagesUseCase
import app.messages.RemoveMessageReactionUseCase
import app.messages.RequestTranslationsUseCase
import app.messages.RequestMessageTranslationsUseCase
import app.analytics.EventTracker
import app.messages.SaveTranslationsUseCase
import app.messages.TranslateMessagesUseCase
import app.preferences.BooleanFlagReader
import app.preferences.FlagActivator
import app.preferences.FlagEnabler
import app.preferences.FlagStateChecker
import app.userchat.usecase.HasUserChatDeletePermissionUseCase
import reaction.ReactionStore
import dalriro.DalriRoHandler
import usecase.GetLanguagesUseCase
import usecase.GetMyAccountUseCase

interface MessagesUseCases {
    val handleMessagesUseCase: HandleMessagesUseCase
    /**
     * MessagesViewModel.requestTranslation does not call this member. It keeps its results in
     * TranslationRequest.savedTranslations instead.
     */
    val saveTranslatedMessagesUseCase: SaveTranslationsUseCase
    /**
     * Called by MessagesViewModel.requestTranslation with the chat entity, the message ids and a
     * new request id. Its result supplies requestId, which may be null, and savedTranslations.
     */
    val translateMessagesUseCase: TranslateMessagesUseCase

    val addReactionRequestUseCase: AddMessageReactionUseCase
    val removeReactionRequestUseCase: RemoveMessageReactionUseCase
    val addSavedMessageRequestUseCase: GetIndexedMessageUseCase
    val deleteSavedMessageRequestUseCase: DeleteMessageUseCase
    val deleteMessageRequestUseCase: GetChatMessageUseCase
    val parseUrlToLinkUseCase: ParseUrlToLinkUseCase
    val generateDeepLinkUseCase: DeepLinkGenerator
    val getMessageAuthorProfileUseCase: GetProfileUseCase
    val getRoleTypeByManagerIdUseCase: GetRoleTypeByManagerIdUseCase
    val getMyManagerUseCase: GetManagerUseCase
    val hasUserChatDeletePermissionUseCase: HasUserChatDeletePermissionUseCase
    val hasFeatureFlagUseCase: FeatureFlagChecker
    val handleTranslatedMessageSocketUseCase: TranslatedMessageSocketFlowProvider

    val getMyAccountUseCase: GetMyAccountUseCase
    val getAvailableLanguagesRequestUseCase: GetLanguagesUseCase
    val hasShownFavoriteLanguageNudgeUseCase: BooleanFlagReader
    val markFavoriteLanguageNudgeShownUseCase: FlagActivator
    val hasShownAutoTranslateNudgeUseCase: FlagStateChecker
    val markAutoTranslateNudgeShownUseCase: FlagEnabler
    val filterAutoTranslatableMessagesUseCase: GetUntranslatedMessageIdsUseCase
    val updatePassiveTranslationEnabledUseCase: SetAccountEnabledUseCase
    val updatePassiveTranslationExcludedLanguagesUseCase: UpdateLanguagesUseCase
    val invalidateTranslationCacheUseCase: RequestTranslationsUseCase
    val addReactedMessageIdUseCase: ReactionStore
    /**
     * MessagesUseCasesImpl must override every property here. Adding a member therefore needs a
     * matching constructor parameter there.
     */
    val dalriRoOrchestrator: DalriRoHandler
    val requestMessageTranslationsUseCase: RequestMessageTranslationsUseCase
    val messagesRefreshFlowProvider: MessagesRefreshFlowProvider
    val eventTracker: EventTracker
}
