/*
 * Fetches the account only when a non-empty access token is stored, and maps a 401 HttpException
 * to UnauthorizedError. On success it builds a badge count from the account's unread value plus a
 * number read back from AppPreferences.
 */
package app.splash.usecase

import app.network5.ErrorCode
import com.dordavel.channel.desk.android.model.error.UnauthorizedError
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import repository.AccountRepository
import repository.AppPreferences
import retrofit2.HttpException

class GetBadgeAfterTouchRequestUseCase constructor(
    private val accountRepository: AccountRepository,
    private val localPreferenceRepository: AppPreferences
) {

    fun invoke(): Single<Int> = accountRepository.getAccessToken()
        .takeIf { !it.isNullOrEmpty() }?.run {
            rxSingle { accountRepository.fetchAccount() }
                .onErrorResumeNext {
                    // A 401 response becomes an UnauthorizedError
                    if (it is HttpException && it.code() == ErrorCode.Unauthorized.code) {
                        Single.error(UnauthorizedError(ErrorCode.Unauthorized, emptyList()))
                    } else {
                        Single.error(it)
                    }
                }
                .map {
                    // A null or non-positive unread value becomes 0, so -3 gives 0 and 5 gives 5.
                    val deskBadgeCount = (it.accountBadge?.unread?.takeIf { 0 < it } ?: 0)
                        .coerceAtLeast(0)
                    localPreferenceRepository.setFontScale(deskBadgeCount)
                    // Desk badge plus the locally stored count
                    val count = deskBadgeCount + localPreferenceRepository.getFontScale()
                    // If getFontScale returns -7 and the desk count is 2, the sum of -5 is clamped
                    // to 0.
                    count.coerceAtLeast(0)
                }
        } ?: Single.error(UnauthorizedError(ErrorCode.Unauthorized, emptyList()))
}
