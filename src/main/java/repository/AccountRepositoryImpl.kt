/*
 * Wraps the remote account API and keeps several local stores in step with what it returns, so
 * callers get server results while the local account, badge, channel, manager and operator-status
 * data follow along. Most methods call the remote source first and only then, inside an `also`
 * block, write the response locally, so a failed remote call leaves local data untouched. Two
 * private helpers hold the shared write-back step for account responses, and several login and
 * account-creating calls run that step inside `sessionMutationGate.withLock`. Reads of the current
 * user go through ids kept in the preference store.
 */
package repository

import auth.RefreshResult
import auth.TokenRefresher
import com.dordavel.channel.desk.android.model.etc.BootInfo
import com.dordavel.channel.desk.android.model.etc.Jwt
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.model.response.MultiConsoleResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusesResponse
import com.dordavel.channel.desk.android.model.response.ResultResponse
import io.channel.desk.android.domain.model.Account
import io.channel.desk.android.domain.model.AccountBadge
import app.teamchat.repository.AccountBadgeRepository
import app.teamchat.repository.ChannelRepository
import app.teamchat.repository.AccountRepository as LocalAccountRepository
import app.teamchat.repository.ManagerBadgeRepository
import app.teamchat.repository.ManagerRepository
import app.teamchat.repository.OperatorStatusRepository
import marketingmodel.SubscriptionType as MarketingKind
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import app.device2.PreferenceStore
import app.channel.remote.AccountApi
import app.session3.SessionMutationGate

/**
 * All state lives in the injected sources; the class holds nothing of its own between calls.
 */
internal class AccountRepositoryImpl(
    private val localAccountDataSource: LocalAccountRepository,
    private val localAccountBadgeDataSource: AccountBadgeRepository,
    private val localChannelDataSource: ChannelRepository,
    private val localManagerBadgeDataSource: ManagerBadgeRepository,
    private val localManagerDataSource: ManagerRepository,
    private val remoteAccountDataSource: AccountApi,
    private val localOperatorStatusDataSource: OperatorStatusRepository,
    private val localPreferenceDataSource: PreferenceStore,
    private val sessionMutationGate: SessionMutationGate,
    private val tokenRefresher: TokenRefresher,
) : AccountRepository {

    /**
     * The five saves run one after another once the remote call returns; if one throws, the
     * earlier saves stay written, the later ones are skipped, and the caller gets the exception
     * instead of the response.
     */
    override suspend fun getMultiConsoles(): MultiConsoleResponse =
        remoteAccountDataSource.getMultiConsoles().also {
            localAccountDataSource.saveAccount(it.account)
            localChannelDataSource.saveChannels(it.channels)
            localManagerBadgeDataSource.saveManagerBadges(it.managerBadges)
            localManagerDataSource.saveManagers(it.managers)
            localOperatorStatusDataSource.saveOperatorStatuses(it.operatorStatuses)
        }

    /**
     * Fully delegated to `tokenRefresher.refresh()`; no local store is read or written here.
     */
    override suspend fun getAccountSettings(): RefreshResult = tokenRefresher.refresh()

    /**
     * Returns whatever the preference store gives for `getAccountId()`, or null when it holds
     * none; no remote call is made.
     */
    override fun getAccessToken(): String? {
        return localPreferenceDataSource.getAccountId()
    }

    override suspend fun getAccount(): Account? {
        // A stored user id is a precondition: without one, `error` throws IllegalStateException
        // before the local lookup runs.
        val id = localPreferenceDataSource.getUserId() ?: error("this is unexpected error")
        return localAccountDataSource.fetchAccount(id)
    }

    /**
     * Unlike `getAccount`, this never throws; either field may be null if the preference store has
     * no value.
     */
    override fun getBootInfo(): BootInfo {
        return BootInfo(
            localPreferenceDataSource.getUserId(),
            localPreferenceDataSource.getUserEmail(),
        )
    }

    /**
     * Passes the preference store's stream straight through with no mapping.
     */
    override fun observeJwt(): StateFlow<Jwt?> {
        return localPreferenceDataSource.observeJwt()
    }

    /**
     * The user id is read once when the stream is requested, so the returned stream stays tied to
     * that id even if the stored id later changes; a missing id throws IllegalStateException right
     * away.
     */
    override fun observeAccount(): Flow<Account?> {
        return localPreferenceDataSource.getUserId()?.let { id ->
            localAccountDataSource.observeAccount(id)
        } ?: error("this is unexpected error")
    }

    /**
     * Each part is written only when present. A badge is stored under the account's id, so with a
     * null account the badge is not written.
     */
    private suspend fun insertRemoteAccountToLocal(remoteAccount: Account?, accountBadge: AccountBadge?) {
        if (remoteAccount != null) localAccountDataSource.saveAccount(remoteAccount)
        if (accountBadge != null) localAccountBadgeDataSource.updateAccountBadge(
            remoteAccount?.id ?: return,
            accountBadge
        )
    }

    /**
     * The two values are stored independently; a null in one does not stop the other from being
     * written.
     */
    private fun saveSessionIds(accountId: String?, memberHash: String?) {
        accountId?.let { localPreferenceDataSource.setAppVersion(accountId) }
        memberHash?.let { localPreferenceDataSource.setPushChannelFilter(memberHash) }
    }

    /**
     * The remote call and both local write-backs run inside the gate's lock block, so the local
     * writes are part of the same guarded step as the request.
     */
    override suspend fun updateProfile(
        name: String,
        email: String,
        phone: String?,
        marketingEmailEnabled: Boolean,
        marketingAnnouncementEnabled: Boolean,
        marketingSmsEnabled: Boolean,
        countryCode: String
    ): AccountResponse = sessionMutationGate.withLock {
        remoteAccountDataSource.createAccount(
            name,
            email,
            phone,
            marketingEmailEnabled,
            marketingAnnouncementEnabled,
            marketingSmsEnabled,
            countryCode
        ).also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
            saveSessionIds(it.account?.id, it.memberHash)
        }
    }

    /**
     * Persists the response the same way as the gated methods but runs outside
     * `sessionMutationGate`.
     */
    override suspend fun updateSubscriptionStatus(isEnabled: Boolean): AccountResponse {
        return remoteAccountDataSource.updateAccountEnabled(isEnabled).also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
            saveSessionIds(it.account?.id, it.memberHash)
        }
    }

    override suspend fun registerAccount(
        email: String,
        name: String,
        mobileNumber: String?,
        source: String
    ) {
        // Remote only; nothing is written locally and the response is not returned.
        remoteAccountDataSource.registerAccount(email, name, mobileNumber, source)
    }

    /**
     * Same remote-then-persist sequence as `refreshAccount`, but uses the remote `refreshAccount` and
     * runs under the gate.
     */
    override suspend fun fetchAccount(): AccountResponse = sessionMutationGate.withLock {
        remoteAccountDataSource.refreshAccount().also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
            saveSessionIds(it.account?.id, it.memberHash)
        }
    }

    override suspend fun createAccountWithPassword(
        email: String,
        name: String,
        mobileNumber: String,
        password: String?,
        marketingEmailEnabled: Boolean,
        marketingAnnouncementEnabled: Boolean,
        marketingSmsEnabled: Boolean
    ): AccountResponse = sessionMutationGate.withLock {
        // The gated body calls the remote `updateAccount` with password and marketing flags, then
        // persists the account, badge and session ids.
        remoteAccountDataSource.updateAccount(
            email,
            name,
            mobileNumber,
            password,
            marketingEmailEnabled,
            marketingAnnouncementEnabled,
            marketingSmsEnabled
        ).also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
            saveSessionIds(it.account?.id, it.memberHash)
        }
    }

    override suspend fun updateNightPushSound(nightPushSoundAllowed: Boolean): AccountResponse {
        return remoteAccountDataSource.updateNightPushSound(nightPushSoundAllowed).also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
        }
    }

    override suspend fun verifyPhoneCode(code: String): AccountResponse {
        // The remote call is `verifyEmail`; the result is persisted like the other account
        // responses, without the gate.
        return remoteAccountDataSource.verifyEmail(code).also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
            saveSessionIds(it.account?.id, it.memberHash)
        }
    }

    override suspend fun verifyEmailCode(code: String): AccountResponse = sessionMutationGate.withLock {
        // Gated variant that sends the code to `verifyAccountCode`.
        remoteAccountDataSource.verifyAccountCode(code).also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
            saveSessionIds(it.account?.id, it.memberHash)
        }
    }

    override suspend fun updateAccountCredentials(
        email: String,
        name: String,
        password: String,
        mobileNumber: String?
    ) {
        // Remote `signUp` only; the result is dropped and no local store changes.
        remoteAccountDataSource.signUp(email, name, password, mobileNumber)
    }

    override suspend fun updateLanguages(languages: List<String>): AccountResponse {
        return remoteAccountDataSource.updateLanguages(languages).also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
            saveSessionIds(it.account?.id, it.memberHash)
        }
    }

    override suspend fun updateNotificationSetting(
        kind: MarketingKind,
        enabled: Boolean
    ): AccountResponse {
        return remoteAccountDataSource.updateNotificationSetting(kind, enabled).also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
            saveSessionIds(it.account?.id, it.memberHash)
        }
    }

    override suspend fun updateAccount(fields: Map<String, String>): AccountResponse {
        // Persists the response, while `updateAccountFields` below sends a similar map but skips
        // every local write.
        return remoteAccountDataSource.updateAccountProfile(fields).also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
            saveSessionIds(it.account?.id, it.memberHash)
        }
    }

    override suspend fun updateAccountFields(fields: Map<String, String>): AccountResponse {
        // Response returned as is; local account and session ids stay unchanged.
        return remoteAccountDataSource.updateAccountFields(fields)
    }

    override suspend fun setMfaEnabled(enableMfa: Boolean): AccountResponse {
        // The MFA flag change is reflected locally only through the returned account and badge.
        return remoteAccountDataSource.updateMfa(enableMfa).also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
            saveSessionIds(it.account?.id, it.memberHash)
        }
    }

    override suspend fun requestAccountDeletion(): ResultResponse {
        // Returns the remote result without clearing any local data.
        return remoteAccountDataSource.requestAccountDeletion()
    }

    override suspend fun loginWithOtp(
        email: String,
        password: String,
        otpCode: String
    ): AccountResponse = sessionMutationGate.withLock {
        // Gated like `signIn`; on success the returned account, badge and session ids are stored
        // before the response reaches the caller.
        remoteAccountDataSource.loginWithOtp(email, password, otpCode).also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
            saveSessionIds(it.account?.id, it.memberHash)
        }
    }

    override suspend fun signIn(
        email: String,
        password: String
    ): AccountResponse = sessionMutationGate.withLock {
        remoteAccountDataSource.login(email, password).also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
            saveSessionIds(it.account?.id, it.memberHash)
        }
    }

    override suspend fun registerPushToken(androidId: String, fcmToken: String) {
        // Remote registration only; the token is not kept locally here.
        remoteAccountDataSource.registerPushToken(androidId, fcmToken)
    }

    override suspend fun getOperatorStatusesForState(state: String): OperatorStatusesResponse {
        // Only operator statuses are saved from this response, replacing nothing else locally.
        return remoteAccountDataSource.getOperatorStatuses(state).also {
            localOperatorStatusDataSource.saveOperatorStatuses(it.operatorStatuses)
        }
    }

    override suspend fun refreshAccount(): AccountResponse {
        return remoteAccountDataSource.getAccount().also {
            insertRemoteAccountToLocal(it.account, it.accountBadge)
            saveSessionIds(it.account?.id, it.memberHash)
        }
    }

    override suspend fun getOperatorStatuses(
        state: String,
        type: String
    ): OperatorStatusesResponse {
        // Same as `getOperatorStatusesForState` but filtered by type on the remote side.
        return remoteAccountDataSource.getOperatorStatusesByType(state, type).also {
            localOperatorStatusDataSource.saveOperatorStatuses(it.operatorStatuses)
        }
    }

    override suspend fun patchAccount(fields: Map<String, String>): AccountResponse {
        // Remote `updateAccountSettings`; no local write-back.
        return remoteAccountDataSource.updateAccountSettings(fields)
    }

    override suspend fun updateLocalSetting(key: String) {
        // Despite its name this sends a delete for the setting key to the remote source and
        // touches no local store.
        remoteAccountDataSource.deleteAccountSetting(key)
    }

    override suspend fun requestPasswordReset(email: String): ResultResponse {
        // Both this and `requestEmailChange` return the remote result with no local effect.
        return remoteAccountDataSource.requestPasswordReset(email)
    }

    override suspend fun requestEmailChange(newEmail: String): ResultResponse {
        return remoteAccountDataSource.changeEmail(newEmail)
    }
}
