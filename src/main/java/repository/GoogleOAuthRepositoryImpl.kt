/*
 * Links a Google account through OAuth. getGoogleToken fetches the authorization URL, and
 * loginWithGoogle exchanges the two returned tokens. It then stores the account, its badge and
 * session identifiers locally before returning the server response.
 */
package repository

import com.dordavel.channel.desk.android.model.response.AccountResponse
import io.channel.desk.android.domain.model.Account
import io.channel.desk.android.domain.model.AccountBadge
import app.teamchat.repository.AccountBadgeRepository as LocalAccountBadgeDataSource
import app.teamchat.repository.AccountRepository as LocalAccountDataSource
import app.device2.PreferenceStore
import app.channel.remote.GoogleAuthApi
import app.session3.SessionMutationGate

class GoogleOAuthRepositoryImpl(
    private val localAccountDataSource: LocalAccountDataSource,
    private val localAccountBadgeDataSource: LocalAccountBadgeDataSource,
    private val remoteGoogleOAuthDataSource: GoogleAuthApi,
    private val localPreferenceDataSource: PreferenceStore,
    private val sessionMutationGate: SessionMutationGate
) : GoogleOAuthRepository {

    override suspend fun loginWithGoogle(googleAccountToken: String?, googleEmailVerifiedToken: String?): AccountResponse {
        // The remote link and every local write run inside one block passed to the session
        // mutation gate. The response is the block's result, and an exception from any step
        // propagates out.
        return sessionMutationGate.withLock {
            val response = remoteGoogleOAuthDataSource.linkGoogleAccount(googleAccountToken, googleEmailVerifiedToken)
            insertRemoteAccountToLocal(response.account, response.accountBadge)
            saveSessionIds(response.account?.id, response.memberHash)
            response
        }
    }

    override suspend fun getGoogleToken(): String {
        return remoteGoogleOAuthDataSource.getGoogleAuthUrl().uri
    }

    private fun saveSessionIds(accountId: String?, memberHash: String?) {
        accountId?.let {
            localPreferenceDataSource.setAppVersion(it)
        }
        memberHash?.let {
            localPreferenceDataSource.setPushChannelFilter(it)
        }
    }

    private suspend fun insertRemoteAccountToLocal(account: Account?, accountBadge: AccountBadge?) {
        // With no account, nothing is stored, not even a badge that is present, because the badge
        // is keyed by account id.
        if (account == null) return
        localAccountDataSource.saveAccount(account)
        accountBadge?.let {
            localAccountBadgeDataSource.updateAccountBadge(account.id, it)
        }
    }
}
