/*
 * Implements MessagesUseCases as a plain holder: each constructor parameter marked override
 * becomes the matching interface property, with no logic or wrapping. All dependencies must be
 * supplied at construction, before MessagesViewModel is built. Because the interface declares only
 * vals and nothing here is var, the object does not change after it is created.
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
import app.messages.TranslationRepositoryHolder
import app.preferences.BooleanFlagReader
import app.preferences.FlagActivator
import app.preferences.FlagEnabler
import app.preferences.FlagStateChecker
import app.userchat.usecase.HasUserChatDeletePermissionUseCase
import reaction.ReactionStore
import dalriro.DalriRoHandler
import usecase.GetLanguagesUseCase
import usecase.GetMyAccountUseCase

/**
 * Every parameter has a distinct type, so passing two of them in swapped positions fails to
 * compile instead of silently wiring the wrong dependency.
 */
class MessagesUseCasesImpl(
    override val handleMessagesUseCase: HandleMessagesUseCase,
    override val saveTranslatedMessagesUseCase: SaveTranslationsUseCase,
    override val translateMessagesUseCase: TranslateMessagesUseCase,
    private val undoTranslationUseCase: TranslationRepositoryHolder,
    override val addReactionRequestUseCase: AddMessageReactionUseCase,
    override val removeReactionRequestUseCase: RemoveMessageReactionUseCase,
    override val addSavedMessageRequestUseCase: GetIndexedMessageUseCase,
    override val deleteSavedMessageRequestUseCase: DeleteMessageUseCase,
    override val deleteMessageRequestUseCase: GetChatMessageUseCase,
    override val parseUrlToLinkUseCase: ParseUrlToLinkUseCase,
    override val generateDeepLinkUseCase: DeepLinkGenerator,
    override val getMessageAuthorProfileUseCase: GetProfileUseCase,
    override val getRoleTypeByManagerIdUseCase: GetRoleTypeByManagerIdUseCase,
    override val getMyManagerUseCase: GetManagerUseCase,
    override val hasUserChatDeletePermissionUseCase: HasUserChatDeletePermissionUseCase,
    override val hasFeatureFlagUseCase: FeatureFlagChecker,
    override val handleTranslatedMessageSocketUseCase: TranslatedMessageSocketFlowProvider,
    override val getMyAccountUseCase: GetMyAccountUseCase,
    override val getAvailableLanguagesRequestUseCase: GetLanguagesUseCase,
    override val hasShownFavoriteLanguageNudgeUseCase: BooleanFlagReader,
    override val markFavoriteLanguageNudgeShownUseCase: FlagActivator,
    override val hasShownAutoTranslateNudgeUseCase: FlagStateChecker,
    override val markAutoTranslateNudgeShownUseCase: FlagEnabler,
    override val filterAutoTranslatableMessagesUseCase: GetUntranslatedMessageIdsUseCase,
    override val updatePassiveTranslationEnabledUseCase: SetAccountEnabledUseCase,
    override val updatePassiveTranslationExcludedLanguagesUseCase: UpdateLanguagesUseCase,
    override val invalidateTranslationCacheUseCase: RequestTranslationsUseCase,
    override val addReactedMessageIdUseCase: ReactionStore,
    override val dalriRoOrchestrator: DalriRoHandler,
    override val requestMessageTranslationsUseCase: RequestMessageTranslationsUseCase,
    override val messagesRefreshFlowProvider: MessagesRefreshFlowProvider,
    override val eventTracker: EventTracker,
) : MessagesUseCases
