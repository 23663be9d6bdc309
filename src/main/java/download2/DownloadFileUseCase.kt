/*
 * Downloads a file through the download repository, first deciding whether a session token must go
 * with the request. The method waits for a fresh session JWT only when an account access token is
 * stored, and it returns the repository's string result unchanged.
 */
package download2

import com.dordavel.channel.desk.android.domain.auth.SessionInvalidatedException
import io.channel.desk.android.domain.model.FileType
import repository.AccountRepository
import repository.DownloadRepository
import app.session.AwaitFreshSessionJwtUseCase

class DownloadFileUseCase(
    private val downloadFileRepository: DownloadRepository,
    private val accountRepository: AccountRepository,
    private val awaitFreshSessionJwtUseCase: AwaitFreshSessionJwtUseCase,
) {
    suspend operator fun invoke(
        url: String,
        name: String,
        type: FileType,
        onProgress: (Int) -> Unit
    ): String {
        // Without a stored account token the download goes on without a session token.
        val accessToken = if (accountRepository.getAccessToken() == null) {
            null
        } else {
            // A null result means no fresh session could be obtained, so the download is aborted
            // instead of being sent without a token.
            awaitFreshSessionJwtUseCase.awaitFreshSessionJwt()
                ?: throw SessionInvalidatedException("Account session is invalidated; cannot proceed download.")
        }
        return downloadFileRepository.downloadFile(
            url = url,
            name = name,
            type = type,
            accountJwt = accessToken,
            onProgress = onProgress
        )
    }
}
