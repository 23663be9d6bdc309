/*
 * Turns the results of chat command, WAM and medium-topic-selector use cases into Action2 values,
 * and emits them on one shared flow that collectors read through observeState. Each handler runs its
 * use case inside try/catch: coroutine cancellation is rethrown, and any other error is wrapped
 * through ChannelError.newInstance and emitted as a Failure tagged with a cause. handleWamEvent
 * routes incoming WAM events. A command event goes through handleCommandAction, which can chain
 * into handleWamAction. Auth token updates go to AuthTokenUpdater instead of the flow, so the only
 * state the handlers share is the flow itself.
 */
package app.command

import app.auth.AuthTokenUpdater
import app.command.action.HandleCommandActionUseCase
import app.command.action.HandleCustomEditorUseCase
import app.command.action.HandleMediumTopicSelectorUseCase
import app.command.action.HandleWamActionUseCase
import app.command.action.WebActionCommandMapper
import chat.command.Action2
import chat.command.Failure
import chat.command.CommandActionResult as WamActionResult
import com.dordavel.channel.desk.android.model.error.ChannelError
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.AuthToken
import io.channel.desk.android.domain.model.CallClientParams
import io.channel.desk.android.domain.model.ParamDefinition
import io.channel.desk.android.domain.model.Trigger
import io.channel.desk.android.domain.model.WamEvent
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class ActionHandleResultDelegateImpl(
    private val handleCommandActionUseCase: HandleCommandActionUseCase,
    private val handleWamActionUseCase: HandleWamActionUseCase,
    private val handleWebActionUseCase: WebActionCommandMapper,
    private val updateAuthTokenUseCase: AuthTokenUpdater,
    private val handleMediumTopicSelectorUseCase: HandleMediumTopicSelectorUseCase,
    private val handleCustomEditorUseCase: HandleCustomEditorUseCase
) : CommandHandler {
    /**
     * MutableSharedFlow() with no arguments has no replay and no buffer, so emit suspends until
     * every current collector has taken the value, and a value emitted while nobody collects is
     * dropped.
     */
    private val actionChannel = MutableSharedFlow<Action2>()

    /**
     * Read-only view of actionChannel, so collectors cannot push their own actions into it.
     */
    private val actionFlow: SharedFlow<Action2> = actionChannel.asSharedFlow()

    override fun observeState(): SharedFlow<Action2> = actionFlow

    override suspend fun removeUserApp(
        channelId: String,
        managerId: String,
        appId: String,
        userId: String
    ) {
        // cancellation is rethrown, any other failure is reported through the flow
        val result = try {
            // A successful result is emitted as is, so the use case alone decides which Action2
            // the selector produces.
            Result.success(handleMediumTopicSelectorUseCase(channelId, managerId, appId, userId))
        } catch (ex: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; the Throwable branch below would
            // otherwise swallow it and report it as an ordinary failure.
            throw ex
        } catch (ex: Throwable) {
            Result.failure(ex)
        }

        // Failures here are always tagged InboxMessaging, whatever path led to the call, because
        // this method takes no cause parameter.
        result.fold(
            onSuccess = { actionChannel.emit(it) },
            onFailure = {
                val channelException = ChannelError.newInstance(it)
                emitMessage(channelException.message, Action2.Cause.InboxMessaging)
            }
        )
    }

    override suspend fun handleWamAction(
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
        chatTitle: String?,
        rootMessageId: String?,
        broadcast: Boolean,
        isWhisper: Boolean,
        wamAction: Action.Wam,
        cause: Action2.Cause
    ) {
        val result = try {
            Result.success(
                handleWamActionUseCase.handleWamAction(
                    channelId,
                    managerId,
                    chatType,
                    chatId,
                    chatTitle,
                    rootMessageId,
                    broadcast,
                    isWhisper,
                    wamAction,
                    cause
                )
            )
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            Result.failure(ex)
        }

        // The caller's cause travels both into the use case and onto any Failure, so collectors
        // can tell which entry point produced the error.
        result.fold(
            onSuccess = { action2 -> actionChannel.emit(action2) },
            onFailure = { emitThrowable(ChannelError.newInstance(it), cause) }
        )
    }

    override suspend fun handleCommandAction(
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
        chatTitle: String,
        rootMessageId: String?,
        broadcast: Boolean,
        isWhisper: Boolean,
        appId: String,
        commandName: String,
        trigger: Trigger,
        input: Map<String, ParamDefinition.TypedValue<*>>,
        cause: Action2.Cause
    ) {
        // Only the routing fields go to the use case; chatTitle, rootMessageId, broadcast and
        // isWhisper are held back for the WAM follow-up in the success branch.
        val result = try {
            Result.success(
                handleCommandActionUseCase.handle(
                    channelId,
                    managerId,
                    chatType,
                    chatId,
                    appId,
                    commandName,
                    trigger,
                    input
                )
            )
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            Result.failure(ex)
        }

        // onFailure covers only the use case call above; anything thrown while handling the
        // success value propagates to the caller. A nested handleWamAction still catches its own
        // errors.
        result.fold(
            onSuccess = { command ->
                when (command) {
                    is WamActionResult.Wam -> handleWamAction(
                        channelId = channelId,
                        managerId = managerId,
                        chatType = chatType,
                        chatId = chatId,
                        chatTitle = chatTitle,
                        rootMessageId = rootMessageId,
                        broadcast = broadcast,
                        isWhisper = isWhisper,
                        wamAction = command.action,
                        cause = cause
                    )

                    is WamActionResult.Web -> actionChannel.emit(
                        handleWebActionUseCase.createWebCommand(command.action, cause)
                    )

                    // An ignored result is still reported as a Failure, but with the Default cause
                    // instead of the caller's cause. Its message comes out empty, because a bare
                    // Exception has no message and emitThrowable falls back through orEmpty.
                    WamActionResult.Undefined -> emitThrowable(Exception(), Action2.Cause.Default)
                }
            },
            onFailure = { emitThrowable(ChannelError.newInstance(it), cause) }
        )
    }

    override suspend fun handleWamEvent(
        channelId: String,
        managerId: String,
        chatType: ChatType?,
        chatId: String?,
        chatTitle: String?,
        rootMessageId: String?,
        broadcast: Boolean?,
        isWhisper: Boolean?,
        wamEvent: WamEvent,
        appId: String
    ) {
        when (wamEvent) {
            is WamEvent.Command -> {
                // A command event without a chat type is dropped silently, since
                // handleCommandAction needs a non-null ChatType; nothing is emitted.
                if (chatType == null) return
                // The event supplies only appId and name. The input map stays empty and the
                // trigger is fixed to Wam, and missing chat fields become empty strings or false.
                val command = wamEvent.attributes
                handleCommandAction(
                    channelId = channelId,
                    managerId = managerId,
                    chatType = chatType,
                    chatId = chatId ?: "",
                    chatTitle = chatTitle ?: "",
                    rootMessageId = rootMessageId,
                    broadcast = broadcast ?: false,
                    isWhisper = isWhisper ?: false,
                    appId = command.appId,
                    commandName = command.name,
                    trigger = Trigger.Wam,
                    input = mapOf(),
                    cause = Action2.Cause.WamEvent
                )
            }

            is WamEvent.Close -> {
                // Close is emitted before any follow-up command runs, so collectors see the close
                // even if that command later fails.
                actionChannel.emit(Action2.Close(wamEvent.wamId))

                val closeCommand = wamEvent.attributes.wamEvent

                // A follow-up command runs only when the close event carries one and a chat type
                // is known; otherwise only the Close action is emitted.
                if (closeCommand != null && chatType != null) {
                    val command = closeCommand.attributes
                    handleCommandAction(
                        channelId = channelId,
                        managerId = managerId,
                        chatType = chatType,
                        chatId = chatId ?: "",
                        chatTitle = chatTitle ?: "",
                        rootMessageId = rootMessageId,
                        broadcast = broadcast ?: false,
                        isWhisper = isWhisper ?: false,
                        appId = command.appId,
                        commandName = command.name,
                        trigger = Trigger.Wam,
                        input = mapOf(),
                        cause = Action2.Cause.WamEvent
                    )
                } else Unit
            }

            is WamEvent.AuthTokenUpdated -> {
                // The token is scoped with two labels built from the ids; for example channelId
                // "12" and managerId "7" give "channel-12" and "manager-7".
                val authToken = AuthToken(
                    wamEvent.attributes.accessToken,
                    wamEvent.attributes.expiresAt,
                    wamEvent.attributes.refreshToken,
                    wamEvent.attributes.refreshTokenExpiresAt,
                    listOf("channel-$channelId", "manager-$managerId")
                )
                // This branch never emits on the flow; the updated token goes only to the updater,
                // keyed by appId.
                updateAuthTokenUseCase.updateAuthToken(authToken, appId)
            }

            is WamEvent.CallClientFunction -> {
                // The parsed params decide the client action. Profile selection opens a user chat
                // with the medium topic key, labels and profile. A custom message hands the whole
                // params object on as the payload, and unknown params are ignored.
                when (val params = wamEvent.attributes.parseParams()) {
                    is CallClientParams.SelectProfile -> {
                        actionChannel.emit(
                            Action2.ChatAction2.OpenUserChat(
                                mediumId = appId,
                                mediumTopicKey = params.mediumTopicKey,
                                mediumTopicLabels = params.mediumTopicLabels,
                                mediumProfile = params.mediumProfile
                            )
                        )
                    }

                    is CallClientParams.SubmitCustomMessage -> {
                        actionChannel.emit(
                            Action2.ChatAction2.UpdateCustomPayload(
                                payload = params
                            )
                        )
                    }

                    is CallClientParams.Unknown -> {
                        // do nothing
                    }
                }
            }


            is WamEvent.SetMobileEmbeddedSize -> {

            }

            is WamEvent.Default -> {}
        }.let {} // keeps the when exhaustive over all event types
    }

    /**
     * Used when the failure text is already at hand as a non-null String.
     */
    private suspend fun emitMessage(message: String, cause: Action2.Cause) {
        actionChannel.emit(
            Failure(
                cause = cause,
                message = message
            )
        )
    }

    /**
     * Turns a throwable into a Failure; a null message becomes an empty string rather than
     * failing.
     */
    private suspend fun emitThrowable(throwable: Throwable, cause: Action2.Cause) {
        actionChannel.emit(
            Failure(
                cause = cause,
                message = throwable.message.orEmpty()
            )
        )
    }
}
