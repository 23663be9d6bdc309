/*
 * Suspend helpers of a messages view model load the role type, manager and chat-delete permission
 * into state flows, load the current account, and handle message translation. Pending translation
 * requests live in pendingTranslationsOf, keyed by request id. Socket events get through only
 * while their id is still in that map. The timeout helpers remove the id after ten seconds and
 * then translate or emit a header. Confirming a nudge updates the account's translation settings,
 * stores the returned account and emits an event.
 */
package app.message

import app.error.Event
import com.dordavel.channel.desk.android.model.api.TranslatedMessage
import io.channel.desk.android.domain.entity.ChannelChatEntity
import io.channel.desk.android.domain.model.Message
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlin.time.Duration.Companion.seconds

class MessagesViewModel {
    // emit the role type for the channel and manager
    private suspend fun translationsFetcher() {
        getRoleTypeStateOf().emit(getRoleTypeByManagerIdUseCase.getRoleTypeByManagerId(channelId, managerId))
    }

    // emit the manager for the manager's id
    private suspend fun languageCodesFetcher() {
        getManagerStateOf().emit(getMyManagerUseCase.getManager(managerId))
    }

    // emit whether the user chat may be deleted in the channel
    private suspend fun chatFetcher() {
        getTranslatingStateOf().emit(getHasUserChatDeletePermissionUseCase.hasUserChatDeletePermission(channelId))
    }

    // load the current account and store it
    private suspend fun accountLoader() {
        setAccount(getMessagesDelegate().getGetMyAccountUseCase().getMyAccount())
    }

    // collect translated messages whose request id is still pending
    private suspend fun translationEventCollection() {
        getHandleTranslatedMessageSocketUseCase().observeTranslatedMessages()
            .filter {
                // Events whose id was already removed, for example after the ten-second timeout,
                // are dropped here.
                pendingTranslationsOf.containsKey(it.requestId)
            }
            .collect { event ->
                receiveTranslatedMessages(event.requestId, event.translatedMessages)
            }
    }

    // apply the chosen nudge to the account's translation settings, then emit an event
    private suspend fun confirmTranslationNudge(nudge: TranslationNudge) {
        val userDefinedAccountResponse = when (nudge) {
            // NoNudge returns at once, so the account and the event flow stay untouched.
            TranslationNudge.NoNudge -> { return }
            is TranslationNudge.AutoTranslateNudge -> { getUpdatePassiveTranslationEnabledUseCase(true) }
            is TranslationNudge.FavoriteLanguageNudge -> {
                val excluded = getAccount()?.passiveTranslationExcludedLanguages.orEmpty()
                val language = nudge.language
                // An empty language or one already excluded gives null and sends no update. For
                // example, excluded [ja] with language ja gives null.
                if (language.isNotEmpty() && language !in excluded) {
                    getUpdatePassiveTranslationExcludedLanguagesUseCase(excluded + language)
                } else { null }
            }
        }
        // The stored account is replaced only when the response carries an account.
        userDefinedAccountResponse?.account?.let { setAccount(it) }
        if (nudge is TranslationNudge.FavoriteLanguageNudge) emitTranslatedMessagesOf(nudge.language)
        // This event is emitted for every nudge except NoNudge, even when no update was sent.
        getEventFlowOf().emit(Event(Unit))
    }

    /**
     * After ten seconds, drops the pending id and translates the messages with the
     * translatedMessages passed in at the start.
     */
    private suspend fun translationTimeoutJob(id: String, channelChat: ChannelChatEntity, messages: List<Message>, translatedMessages: List<TranslatedMessage>) {
        delay(10.seconds)
        // Removing the id before translating makes the collector filter out any later socket event
        // for this request.
        pendingTranslationsOf.remove(id)
        translateMessages(channelChat, messages, translatedMessages)
    }

    // drop the pending request after the timeout and emit for the language
    private suspend fun requestTranslationTimeout(id: String, destLang: String, arg: Boolean) {
        delay(10.seconds)
        pendingTranslationsOf.remove(id)
        emitHeaderOf(destLang, arg)
    }
}
