/*
 * A view model for an email compose screen that builds the composer setup once and then gates
 * sending on recipient checks. initialize() combines the AI writing config, with the email compose
 * feature added, the first dynamic parameter and the recipient settings, including a To address
 * prefilled from saved state. It publishes them as IdleState, or as ErrorState if any step fails.
 * Subject and content edits change only the idle value. Sending runs through checkRecipients,
 * which reports chip errors through viewState or pushes recipients and subject into the input view
 * model and sends.
 */
package com.dordavel.channel.desk.android.presentation.feature.email

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.mobius.GenerateMobiusDynamicParamUseCase
import app.chat.mobius.MobiusConfigGenerator
import app.composer.MobiusConfig
import app.composer.MobiusWritingType
import app.extensions.updateIdleValue
import app.recipient2.RecipientChipData.ChipErrorType
import app.recipient2.RecipientEditConfig
import app.recipient2.RecipientEditInfo
import draritia.MobiusApiHandler
import com.dordavel.channel.desk.android.feature.email.recipient_settings.RecipientEditViewModel
import com.dordavel.channel.desk.android.model.error.ChannelError
import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadState
import com.dordavel.channel.desk.android.model.loading.LoadingState
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.enumerate.MediumType
import io.channel.desk.android.domain.model.EmailAddress
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mobius.input.MobiusInputContainerViewModel
import java.util.concurrent.CancellationException

class ElriVioViewModel(
    savedStateHandle: SavedStateHandle,
    private val mobiusApiHandler: MobiusApiHandler,
    private val mobiusConfigUseCase: MobiusConfigGenerator,
    private val dynamicParamUseCase: GenerateMobiusDynamicParamUseCase,
) : ViewModel() {

    /**
     * Both values come from saved-state keys and may be null; they only shape the prefilled To
     * recipient.
     */
    private val userEmail = savedStateHandle.get<String>("userEmail")
    private val userName = savedStateHandle.get<String>("userName")

    /**
     * Stays LoadingState until initialize() emits either IdleState or ErrorState.
     */
    private val mutableLoadState = MutableStateFlow<LoadState<ElriVioUiState>>(LoadingState)
    val loadState: StateFlow<LoadState<ElriVioUiState>> get() = mutableLoadState

    /**
     * Holds the recipient problem the screen should show; None means nothing to show.
     */
    private val mutableViewState = MutableStateFlow<ElriVioError>(ElriVioError.None)
    val viewState: StateFlow<ElriVioError> get() = mutableViewState

    /**
     * Set to true once a send has been issued; nothing in this class sets it back to false.
     */
    private val mutableSendable = MutableStateFlow<Boolean>(false)
    val sendable: StateFlow<Boolean> get() = mutableSendable

    init {
        // Runs at construction, before initialize() reads channelId and chatId from the same
        // handler.
        mobiusApiHandler.initialize(ChatType.UserChat, savedStateHandle)
    }

    private fun copyWithSendable(sendable: Boolean, state: ElriVioUiState): ElriVioUiState {
        return state.copy(hasContents = sendable)
    }

    private fun copyWithTitle(title: String, state: ElriVioUiState): ElriVioUiState {
        return state.copy(subject = title)
    }

    private fun performSend(mobiusViewModel: MobiusInputContainerViewModel) = viewModelScope.launch {
        // If no recipient settings are attached, or they build no info, the coroutine ends without
        // sending and sendable stays false.
        val recipientInfo = recipientSettings?.buildRecipientInfo() ?: return@launch
        // Subject is null when the load state is not idle, for example while still loading or
        // after a failure, and null is passed on as it is.
        val subject = (mutableLoadState.value as? IdleState<ElriVioUiState>)?.value?.subject

        mobiusViewModel.updateEmailRecipients(
            to = recipientInfo.to,
            cc = recipientInfo.cc,
            bcc = recipientInfo.bcc,
        )

        // The subject is set on the input view model and also passed to sendEmail.
        mobiusViewModel.setEmailSubject(subject)
        mobiusViewModel.sendEmail(subject = subject)
        mutableSendable.value = true
    }

    // Sends only when no recipient chip is blocked or malformed.
    fun checkRecipients(mobiusViewModel: MobiusInputContainerViewModel) {
        val settings = recipientSettings ?: return
        settings.validateRecipients()
        // BlockedUser is checked first, so when both error kinds are present only BlockedUser is
        // reported; InvalidEmail shows only after the blocked chips are gone.
        when {
            settings.hasError(ChipErrorType.BlockedUser) -> {
                mutableViewState.value = ElriVioError.BlockedUser
            }
            settings.hasError(ChipErrorType.InvalidFormat) -> {
                mutableViewState.value = ElriVioError.InvalidEmail
            }
            else -> {
                performSend(mobiusViewModel)
            }
        }
    }

    /**
     * Must be attached by the screen before checkRecipients or handleError; while it is null, both
     * return without doing anything.
     */
    var recipientSettings: RecipientEditViewModel? = null

    fun updateSendable(sendable: Boolean) {
        // This edits hasContents inside the UI state, which is separate from the sendable flow
        // that performSend sets.
        mutableLoadState.updateIdleValue { copyWithSendable(sendable, this) }
    }

    fun updateTitle(title: String) {
        mutableLoadState.updateIdleValue { copyWithTitle(title, this) }
    }

    fun clearError() {
        mutableViewState.value = ElriVioError.None
    }

    /**
     * Removing only the chips of one error type and then checking again means another error kind
     * can still stop the send. For example, after blocked chips are dropped, malformed addresses
     * still produce InvalidEmail.
     */
    fun handleError(errorType: ChipErrorType, mobiusViewModel: MobiusInputContainerViewModel) {
        recipientSettings?.removeErrorChips(errorType)
        mutableViewState.value = ElriVioError.None
        checkRecipients(mobiusViewModel)
    }

    fun initialize() = viewModelScope.launch {
        try {
            val baseConfig = mobiusConfigUseCase(
                channelId = mobiusApiHandler.channelId,
                chatType = ChatType.UserChat,
                chatId = mobiusApiHandler.chatId,
                mediumType = MediumType.Email,
                writingType = MobiusWritingType.standardDefault,
            )
            val mobiusConfig = baseConfig.copy(
                features = (baseConfig.features + MobiusConfig.MobiusFeature.ElriVio).toImmutableSet(),
            )
            // Suspends until the dynamic-parameter flow emits once, then uses that first value.
            val mobiusDynamicParam = dynamicParamUseCase.createPlaceholder("").first()

            val recipientEditConfig = RecipientEditConfig(
                channelId = mobiusApiHandler.channelId,
                userChatId = mobiusApiHandler.chatId,
                isToVisible = true,
                isCcVisible = true,
                isBccVisible = true,
                isSubjectVisible = true,
            )

            val recipientEditInfo = RecipientEditInfo(
                to = if (userEmail.isNullOrBlank()) {
                    emptyList()
                } else {
                    listOf(
                        EmailAddress(
                            address = userEmail,
                            name = userName,
                        ),
                    )
                },
                cc = emptyList(),
                bcc = emptyList(),
                subject = null,
            )

            val defaultState = IdleState(
                value = ElriVioUiState(
                    subject = "",
                    hasContents = false,
                    mobiusConfig = mobiusConfig,
                    mobiusDynamicParam = mobiusDynamicParam,
                    recipientEditConfig = recipientEditConfig,
                    recipientEditInfo = recipientEditInfo,
                ),
            )
            mutableLoadState.emit(defaultState)
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            // Any other failure while building the config or reading the parameter becomes
            // ErrorState, so the screen leaves the loading state.
            mutableLoadState.emit(ErrorState(ChannelError.newInstance(cause)))
        }
    }
}
