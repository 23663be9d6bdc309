/*
 * Builds a Wam for the medium topic selector in the same way as the custom editor flow, except
 * that the Wam action comes from sendUserWam with no payload. The action, a fresh session JWT and
 * an AppStore token are fetched in that order, then combined into one request body.
 */
package app.command.action

import chat.command.Action2
import chat.command.Wam
import chat.command.WamDataRequestBody2
import com.dordavel.channel.desk.android.domain.auth.SessionInvalidatedException
import repository.ActionRepository
import repository.AppPreferences
import repository.AuthRepository
import app.util2.FormatUtils2
import app.session.AwaitFreshSessionJwtUseCase
import java.util.UUID

class HandleMediumTopicSelectorUseCase(
    private val inboxMessagingRepository: ActionRepository,
    private val appStoreAuthTokenRepository: AuthRepository,
    private val preferenceRepository: AppPreferences,
    private val awaitFreshSessionJwtUseCase: AwaitFreshSessionJwtUseCase,
) {
    suspend operator fun invoke(
        channelId: String,
        managerId: String,
        appId: String,
        userId: String,
    ): Wam {
        // The returned action supplies the wamArgs, wam name and app id used below.
        val wamAction = inboxMessagingRepository.sendUserWam(
            channelId   = channelId,
            appId       = appId,
            userId      = userId,
        )
        val wamAppId = wamAction.attributes.appId

        // Without a session JWT the flow stops here with SessionInvalidatedException, so no token
        // call is made.
        val sessionJwt = awaitFreshSessionJwtUseCase.awaitFreshSessionJwt()
            ?: throw SessionInvalidatedException(
                "Account session is invalidated; cannot create AppStore auth token."
            )

        val tokens = appStoreAuthTokenRepository.issueAuthToken(
            channelId     = channelId,
            managerId     = managerId,
            appId      = wamAppId,
            accountToken    = sessionJwt,
        )

        // Used for both instanceId and agentArgs.wamId, so both fields name the same instance.
        val wamId = UUID.randomUUID().toString()
        // The top-level appId is the caller's, while Primitive.appId and the issued tokens follow
        // the action's appId.
        return Wam(
            cause      = Action2.Cause.Default,
            wamId = wamId,
            appId      = appId,
            wamDataRequestBody = WamDataRequestBody2(
                wamArgs  = wamAction.attributes.wamArgs,
                agentArgs = WamDataRequestBody2.AgentArgs(
                    wamId    = wamId,
                    language = FormatUtils2.getDeviceLanguage(),
                    appearance    = preferenceRepository.getThemeMode().value,
                ),
                primitive = WamDataRequestBody2.Primitive(
                    wamName     = wamAction.attributes.name,
                    channelId    = channelId,
                    appId        = wamAction.attributes.appId,
                    accessToken  = tokens.accessToken,
                    refreshToken = tokens.refreshToken,
                ),
            ),
        )
    }
}
