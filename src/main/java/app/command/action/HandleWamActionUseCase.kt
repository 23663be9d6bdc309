/*
 * Builds a Wam command from a chat action. It first waits for a fresh session JWT and trades it
 * for an AppStore auth token scoped to the channel, the manager and the action's app id. It then
 * puts those tokens together with the chat context, device language and theme into the request
 * body. The steps must run in this order, because issuing the token needs the JWT and the body
 * needs the token.
 */
package app.command.action

import app.session.AwaitFreshSessionJwtUseCase
import app.util2.FormatUtils2
import chat.command.Action2
import chat.command.WamDataRequestBody2
import chat.command.Wam
import com.dordavel.channel.desk.android.domain.auth.SessionInvalidatedException
import quadedex.serialNameOrNull
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Action
import repository.AppPreferences
import repository.AuthRepository
import java.util.UUID

class HandleWamActionUseCase(
    private val appStoreAuthTokenRepository: AuthRepository,
    private val preferenceRepository: AppPreferences,
    private val awaitFreshSessionJwtUseCase: AwaitFreshSessionJwtUseCase,
) {
    suspend fun handleWamAction(
        channelId: String,
        managerId: String,
        chatType: ChatType,
        chatId: String,
        chatTitle: String?,
        rootMessageId: String?,
        broadcast: Boolean,
        isWhisper: Boolean,
        wamAction: Action.Wam,
        cause: Action2.Cause,
    ): Action2 {
        // When no fresh JWT is returned, the call fails here with SessionInvalidatedException, so
        // no token request is ever made.
        val sessionJwt = awaitFreshSessionJwtUseCase.awaitFreshSessionJwt()
            ?: throw SessionInvalidatedException(
                "Account session is invalidated; cannot create AppStore auth token.",
            )

        val appStoreAuthToken = appStoreAuthTokenRepository.issueAuthToken(
            channelId = channelId,
            managerId = managerId,
            appId = wamAction.attributes.appId,
            accountToken = sessionJwt,
        )

        // A new random id is made on every call and used for both the command's wamId and the
        // agent args, which keeps the two linked.
        val agentId = UUID.randomUUID().toString()

        // A chatType without a serial name is sent as "_Unknown", and isWhisper is sent
        // as isPrivate.
        return Wam(
            cause = cause,
            wamId = agentId,
            appId = wamAction.attributes.appId,
            wamDataRequestBody = WamDataRequestBody2(
                wamArgs = wamAction.attributes.wamArgs,
                agentArgs = WamDataRequestBody2.AgentArgs(
                    wamId = agentId,
                    language = FormatUtils2.getDeviceLanguage(),
                    appearance = preferenceRepository.getThemeMode().value,
                ),
                primitive = WamDataRequestBody2.Primitive(
                    wamName = wamAction.attributes.name,
                    channelId = channelId,
                    appId = wamAction.attributes.appId,
                    accessToken = appStoreAuthToken.accessToken,
                    refreshToken = appStoreAuthToken.refreshToken,
                    chatType = chatType.serialNameOrNull() ?: "_Unknown",
                    chatId = chatId,
                    chatTitle = chatTitle,
                    rootMessageId = rootMessageId,
                    broadcast = broadcast,
                    isPrivate = isWhisper,
                ),
            ),
        )
    }
}
