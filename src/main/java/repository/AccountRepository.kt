/*
 * Declares the account operations: token and JWT access, sign-in and sign-up flows, code
 * verification, profile and setting updates, operator status and push registration. Most calls
 * suspend and return the server's AccountResponse. The token, JWT, boot info and account
 * observation are non-suspending reads.
 */
package repository

import auth.RefreshResult
import com.dordavel.channel.desk.android.model.etc.BootInfo
import com.dordavel.channel.desk.android.model.etc.Jwt
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.model.response.MultiConsoleResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusesResponse
import com.dordavel.channel.desk.android.model.response.ResultResponse
import io.channel.desk.android.domain.model.Account
import kotlinx.coroutines.flow.Flow
import marketingmodel.SubscriptionType as MarketingKind

interface AccountRepository {
    /**
     * A synchronous read that returns null when no id is stored.
     */
    fun getAccessToken(): String?
    /**
     * The field maps are sent as given; the same holds for the account and patch updates.
     */
    suspend fun updateAccountFields(fields: Map<String, String>): AccountResponse
    suspend fun getAccount(): Account?
    /**
     * A StateFlow gives collectors the latest value at once, and that value may be null.
     */
    fun observeJwt(): kotlinx.coroutines.flow.StateFlow<Jwt?>
    /**
     * Nullable, so callers must handle a missing BootInfo.
     */
    fun getBootInfo(): BootInfo?
    suspend fun getAccountSettings(): RefreshResult
    suspend fun refreshAccount(): AccountResponse
    fun observeAccount(): Flow<Account?>
    suspend fun fetchAccount(): AccountResponse
    /**
     * Takes the same contact and opt-out fields as createAccountWithPassword, but a source string
     * in place of a password.
     */
    suspend fun updateProfile(
        name: String,
        email: String,
        phone: String?,
        marketingEmailEnabled: Boolean,
        marketingAnnouncementEnabled: Boolean,
        marketingSmsEnabled: Boolean,
        countryCode: String
    ): AccountResponse
    /**
     * Pairs an Android id with an FCM token and returns nothing.
     */
    suspend fun registerPushToken(androidId: String, fcmToken: String)
    suspend fun requestAccountDeletion(): ResultResponse
    /**
     * Takes an OTP code alongside the email and password that signIn uses.
     */
    suspend fun loginWithOtp(email: String, password: String, otpCode: String): AccountResponse
    /**
     * Like getOperatorStatusesForState, but with an extra type string.
     */
    suspend fun getOperatorStatuses(state: String, type: String): OperatorStatusesResponse
    /**
     * The validation calls return Unit, so they report their outcome only through how the call
     * completes.
     */
    suspend fun registerAccount(email: String, name: String, mobileNumber: String?, source: String)
    suspend fun signIn(email: String, password: String): AccountResponse
    suspend fun updateNotificationSetting(kind: MarketingKind, enabled: Boolean): AccountResponse
    suspend fun verifyPhoneCode(code: String): AccountResponse
    suspend fun updateSubscriptionStatus(isEnabled: Boolean): AccountResponse
    suspend fun requestEmailChange(newEmail: String): ResultResponse
    suspend fun updateNightPushSound(nightPushSoundAllowed: Boolean): AccountResponse
    suspend fun requestPasswordReset(email: String): ResultResponse
    suspend fun createAccountWithPassword(
        email: String,
        name: String,
        mobileNumber: String,
        password: String?,
        marketingEmailEnabled: Boolean,
        marketingAnnouncementEnabled: Boolean,
        marketingSmsEnabled: Boolean,
    ): AccountResponse
    suspend fun verifyEmailCode(code: String): AccountResponse
    suspend fun getOperatorStatusesForState(state: String): OperatorStatusesResponse
    suspend fun updateLocalSetting(key: String)
    suspend fun updateAccountCredentials(email: String, name: String, password: String, mobileNumber: String?)
    suspend fun setMfaEnabled(enableMfa: Boolean): AccountResponse
    suspend fun updateLanguages(languages: List<String>): AccountResponse
    suspend fun updateAccount(fields: Map<String, String>): AccountResponse
    suspend fun patchAccount(fields: Map<String, String>): AccountResponse
    suspend fun getMultiConsoles(): MultiConsoleResponse
}
