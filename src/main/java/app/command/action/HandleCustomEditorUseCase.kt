/*
 * Builds a Wam for a custom editor by chaining three calls. The action repository yields the Wam
 * action, the session JWT authorizes an AppStore token request, and the results are merged into
 * one request body. The steps run in this order because the token request needs the Wam action's
 * appId and a live session.
 */
package app.command.action

import chat.command.Action2
import chat.command.Wam
import chat.command.WamDataRequestBody2
import com.dordavel.channel.desk.android.domain.auth.SessionInvalidatedException
import kotlinx.serialization.json.JsonElement
import repository.ActionRepository
import repository.AppPreferences
import repository.AuthRepository
import app.util2.FormatUtils2
import app.session.AwaitFreshSessionJwtUseCase
import java.util.UUID

/**
 * 커스텀 에디터의 Wam 진입 플로우를 처리하는 Use Case 클래스
 * 순서:
 * 1. 백엔드에 요청해 Wam 액션과 인수를 받아옵니다.
 * 2. 세션 JWT를 이용해 AppStore 백엔드로부터 Auth 토큰을 발급받습니다.
 * 3. 결합된 정보를 `WamDataRequestBody` 형태로 만들어 `Wam`을 생성 후 반환합니다.
 */
class HandleCustomEditorUseCase(
    private val inboxMessagingRepository: ActionRepository,
    private val appStoreAuthTokenRepository: AuthRepository,
    private val preferenceRepository: AppPreferences,
    private val awaitFreshSessionJwtUseCase: AwaitFreshSessionJwtUseCase,
) {
    suspend operator fun invoke(
        channelId: String,
        managerId: String,
        appId: String,
        userChatId: String,
        customPayload: JsonElement,
    ): Wam {
        // Sends the custom payload for this chat. The wamArgs, app id and name used below all come
        // from the returned action.
        val wamAction = inboxMessagingRepository.sendWamAction(
            channelId   = channelId,
            appId       = appId,
            userChatId  = userChatId,
            customPayload = customPayload,
        )
        val wamAppId = wamAction.attributes.appId

        // A null JWT aborts with SessionInvalidatedException before any token is requested.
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

        // One UUID serves as both the Wam's wamId and agentArgs.wamId, so the two always match.
        val wamId = UUID.randomUUID().toString()
        // The Wam's appId is the caller's appId, while Primitive.appId and the token use the
        // action's appId, and the two may differ. Language and theme are read at call time.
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
