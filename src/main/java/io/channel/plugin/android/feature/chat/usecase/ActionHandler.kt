/*
 * Turns chat actions, web-app events, command calls and app-widget triggers into
 * ActionHandledResult values and emits them on a single shared flow that the UI collects. Command
 * calls are followed through the app store API until they end in a WAM or web action. A WAM action
 * is then paired with an access token, which is reused from AuthTokenStore, refreshed or newly
 * created and stored back. Every public entry point catches failures other than cancellation and
 * emits them as Fail.Error results instead of throwing.
 */
package io.channel.plugin.android.feature.chat.usecase

import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.feature.chat.model.ActionHandlerErrorType
import chat.command.CommandActionResult
import chat.command.WamDataRequestBody2 as WamDataRequestBody
import io.channel.plugin.android.global.ChannelFrontJWT
import io.channel.desk.android.domain.model.Action
import io.channel.desk.android.domain.model.AuthToken
import io.channel.desk.android.domain.model.Trigger
import io.channel.plugin.android.model.request_body.CallCommandRequestBody
import com.dordavel.channel.desk.android.model.request_body.CreateAuthTokenRequestBody
import com.dordavel.channel.desk.android.model.request_body.RefreshAuthTokenRequestBody
import io.channel.desk.android.domain.model.WamEvent
import io.channel.plugin.android.network.ApiService
import io.channel.plugin.android.store.AuthTokenStore
import io.channel.plugin.android.store.SettingsStore
import io.channel.plugin.android.store.UserStore
import io.channel.plugin.android.store.model.AuthTokenEntity
import io.channel.plugin.android.util.AppearanceProvider

import java.util.UUID
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Holds no state besides its output flow, so callers tell outcomes apart only by the
 * ActionHandledResult they collect.
 */
internal class ActionHandler(
    private val appearanceProvider: AppearanceProvider,
) {
    /**
     * Created with no replay or buffer, so emit suspends until every current collector has taken
     * the value, and a value emitted while nothing is collecting is dropped.
     */
    private val _actionHandledSharedFlow = MutableSharedFlow<ActionHandledResult>()

    val actionHandledSharedFlow: SharedFlow<ActionHandledResult> = _actionHandledSharedFlow.asSharedFlow()

    /**
     * appId is used only for AuthTokenUpdated; Close and Command take the app id carried inside
     * the event.
     */
    suspend fun handleWamEvent(channelId: String, userId: String, chatId: String?, appId: String, wamEvent: WamEvent) {
        when (wamEvent) {
            is WamEvent.Close -> {
                // The Close result goes out before any follow-up command runs, so collectors see
                // the close ahead of whatever that command produces.
                _actionHandledSharedFlow.emit(ActionHandledResult.Close(wamEvent.wamId))
                // The lambda parameter shadows the outer wamEvent, so the app id, name and params
                // come from the nested event.
                wamEvent.attributes.wamEvent?.let { wamEvent ->
                    handleCommandAction(channelId, userId, chatId, wamEvent.attributes.appId, wamEvent.attributes.name, Trigger.Wam, wamEvent.attributes.params ?: emptyMap())
                }
            }
            is WamEvent.Command -> handleCommandAction(channelId, userId, chatId, wamEvent.attributes.appId, wamEvent.attributes.name, Trigger.Wam, wamEvent.attributes.params ?: emptyMap())
            is WamEvent.AuthTokenUpdated -> AuthTokenStore.get().authTokens
                .upsert(
                    AuthTokenEntity(
                        channelId,
                        userId,
                        appId,
                        wamEvent.attributes.accessToken,
                        wamEvent.attributes.expiresAt,
                        wamEvent.attributes.refreshToken,
                        wamEvent.attributes.refreshTokenExpiresAt
                    )
                )
            else -> Unit
        }
    }

    /**
     * Emits exactly one result: a Success.Wam carrying the request data, or an Exception error if
     * any step, including token lookup, throws.
     */
    suspend fun handleWamAction(
        channelId: String,
        userId: String,
        chatId: String?,
        wamAction: Action.Wam
    ) {
        // Cancellation is rethrown; any other failure is reported as an error result
        val wamResult = try {
            Result.success(run {
                val appId = wamAction.attributes.appId
                val authToken = getOrCreateAuthToken(channelId, userId, appId)
                // A fresh id per call, sent in agentArgs and returned in the result so the two can
                // be matched.
                val agentId = UUID.randomUUID().toString()
                val wamArgs = wamAction.attributes.wamArgs
                val agentArgs = WamDataRequestBody.AgentArgs(
                    wamId = agentId,
                    language = SettingsStore.get().language.get().toString(),
                    appearance = appearanceProvider.getAppearance()
                )
                val primitive = WamDataRequestBody.Primitive(
                    wamName = wamAction.attributes.name,
                    channelId = channelId,
                    appId = wamAction.attributes.appId,
                    accessToken = authToken.accessToken,
                    refreshToken = authToken.refreshToken,
                    chatType = "userChat",
                    chatId = chatId
                )
                val data = WamDataRequestBody(
                    wamArgs,
                    agentArgs,
                    primitive
                )

                ActionHandledResult.Success.Wam(
                    wamAction.attributes.appId,
                    agentId,
                    data
                )
            })
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        wamResult.onSuccess { result ->
            _actionHandledSharedFlow.emit(result)
        }.onFailure { error ->
            emitError(ActionHandlerErrorType.Exception(error))
        }
    }

    suspend fun handleWebAction(webAction: Action.Web) {
        _actionHandledSharedFlow.emit(ActionHandledResult.Success.Web(webAction.attributes.url))
    }

    /**
     * Resolves the whole command chain first and then hands the final action to the WAM or web
     * handler, which emits the result; only a resolution failure is emitted from here.
     */
    suspend fun handleCommandAction(
        channelId: String,
        userId: String,
        chatId: String?,
        appId: String,
        commandName: String,
        trigger: Trigger,
        input: Map<String, Any>
    ) {
        val commandResult = try {
            Result.success(resolveCommandAction(channelId, userId, chatId, appId, commandName, trigger, input))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        commandResult
            .onSuccess { commandAction ->
                when (commandAction) {
                    is CommandActionResult.Wam -> {
                        handleWamAction(channelId, userId, chatId, commandAction.action)
                    }

                    is CommandActionResult.Web -> {
                        handleWebAction(commandAction.action)
                    }

                    CommandActionResult.Undefined -> emitError(ActionHandlerErrorType.Unknown)
                }
            }.onFailure { error ->
                emitError(ActionHandlerErrorType.Exception(error))
            }
    }

    /**
     * Any failure is reported as Unknown, and the exception itself is not passed on.
     */
    suspend fun callMediumLink(channelId: String, appId: String) {
        val linkResult = try {
            Result.success(ApiService.appStoreApi.callMediumLink(channelId, appId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        linkResult
            .onSuccess { action ->
                handleWebAction(action)
            }.onFailure {
                emitError(ActionHandlerErrorType.Unknown)
            }
    }

    /**
     * Widgets can only open a WAM, with no chat id; Command and Web answers are reported as
     * NotSupportedVersion.
     */
    suspend fun triggerAppWidget(channelId: String, userId: String, appWidgetId: String) {
        val appStoreApi = ApiService.appStoreApi

        val widgetResult = try {
            Result.success(appStoreApi.awaitTriggerAppWidget(channelId, appWidgetId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        widgetResult
            .onSuccess { action ->
                when (action) {
                    is Action.Command -> emitError(ActionHandlerErrorType.NotSupportedVersion)
                    is Action.Wam -> handleWamAction(channelId, userId, null, action)
                    is Action.Web -> emitError(ActionHandlerErrorType.NotSupportedVersion)
                    else -> emitError(ActionHandlerErrorType.Unknown)
                }
            }.onFailure {
                emitError(ActionHandlerErrorType.Unknown)
            }
    }

    /**
     * The loop ends when the API returns a WAM or web action (a submit or default action ends it as
     * Undefined), or when a call throws. For
     * example, if command A returns Command(B, params P) and B then returns Wam(W), the second
     * request sends app B, name B and params P, and W is returned.
     */
    private suspend fun resolveCommandAction(
        channelId: String,
        userId: String,
        chatId: String?,
        appId: String,
        commandName: String,
        trigger: Trigger,
        input: Map<String, Any> = emptyMap(),
    ): CommandActionResult {
        var currentAppId = appId
        var currentCommandName = commandName
        var currentInput: Map<String, Any?> = input

        // Follow chained commands until a WAM or web action is returned
        while (true) {
            // chatId and trigger stay the same on every step; only the app, the command name and
            // the params change.
            val commandInput = chatId?.let { CallCommandRequestBody.Input(chatId, "userChat") }
            val body = CallCommandRequestBody(
                input = commandInput,
                params = currentInput,
                trigger = trigger,
                language = UserStore.get().user.get()?.language ?: "en"
            )

            when (val action = ApiService.appStoreApi.awaitCallCommand(
                channelId = channelId,
                appId = currentAppId,
                commandName = currentCommandName,
                body = body
            )) {
                is Action.Command -> {
                    currentAppId = action.attributes.appId
                    currentCommandName = action.attributes.name
                    currentInput = action.attributes.params?.map ?: emptyMap()
                }
                is Action.Wam -> return CommandActionResult.Wam(action)
                is Action.Web -> return CommandActionResult.Web(action)
                else -> return CommandActionResult.Undefined
            }
        }
    }

    /**
     * Tokens are cached under "channelId-userId-appId", so each user gets a separate token per
     * app.
     */
    private suspend fun getOrCreateAuthToken(
        channelId: String,
        userId: String,
        appId: String
    ): AuthToken {
        val authStore = AuthTokenStore.get().authTokens
        val cachedAuthToken = authStore.get("$channelId-$userId-$appId")

        // If the access token is still valid it is reused, and if there is no entry a token is
        // created. If the access token has expired but the refresh token is valid, it is
        // refreshed. If both have expired, the entry is removed and a new token is created.
        return if (cachedAuthToken == null || cachedAuthToken.isAccessTokenExpired.not()) {
            cachedAuthToken?.let(AuthToken::fromEntity)
                ?: run { createAuthToken(channelId, appId) }
        } else if (cachedAuthToken.isRefreshTokenExpired.not()) {
            refreshToken(cachedAuthToken.refreshToken, appId)
        } else {
            // Removing the stale entry first keeps an unusable token from staying in the store if
            // creation then fails.
            authStore.remove(cachedAuthToken)
            createAuthToken(channelId, appId)
        }
    }

    /**
     * The created token is upserted so that later calls for this app find it in the cache.
     */
    private suspend fun createAuthToken(channelId: String, appId: String): AuthToken {
        return ApiService.appStoreApi
            .createAuthToken(channelId = channelId, appId = appId, body = CreateAuthTokenRequestBody(ChannelFrontJWT.jwt ?: ""))
            .also { authToken ->
                AuthTokenStore.get().authTokens.upsert(AuthTokenEntity.of(authToken, appId))
            }
    }

    /**
     * Only the refresh token goes to the server; appId is used just to build the stored entity.
     */
    private suspend fun refreshToken(refreshToken: String, appId: String): AuthToken {
        return ApiService.appStoreApi.refreshAuthToken(RefreshAuthTokenRequestBody(refreshToken))
            .also { newAuthToken ->
                AuthTokenStore.get().authTokens.upsert(AuthTokenEntity.of(newAuthToken, appId))
            }
    }

    /**
     * All failure paths go through here, so every error reaches collectors as Fail.Error.
     */
    private suspend fun emitError(actionHandlerErrorType: ActionHandlerErrorType) {
        _actionHandledSharedFlow.emit(ActionHandledResult.Fail.Error(actionHandlerErrorType))
    }
}
