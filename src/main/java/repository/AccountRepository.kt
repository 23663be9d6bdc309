/*
 * Declares the account operations: token and JWT access, sign-in and sign-up flows, code
 * verification, profile and setting updates, operator status and push registration. Most calls
 * suspend and return the server's AccountResponse. The token, JWT, boot info and account
 * observation are non-suspending reads.
 */
package repository

import auth.AccountSettingResponse
import com.dordavel.channel.desk.android.model.etc.BootInfo
import com.dordavel.channel.desk.android.model.etc.Jwt
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.model.response.MultiConsoleResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusesResponse
import com.dordavel.channel.desk.android.model.response.ResultResponse
import io.channel.desk.android.domain.model.Account
import kotlinx.coroutines.flow.Flow
import setting.SettingKind

interface AccountRepository {
    /**
     * A synchronous read that returns a non-null String.
     */
    fun getAccessToken(): String
    /**
     * The field maps take nullable values, so a key can be sent with a null value; the same holds
     * for the profile and setting field updates.
     */
    suspend fun updateAccountFields(fields: Map<String, String?>): AccountResponse
    suspend fun getAccount(): Account
    /**
     * A StateFlow gives collectors the latest value at once, and that value may be null.
     */
    fun observeJwt(): kotlinx.coroutines.flow.StateFlow<Jwt?>
    /**
     * Nullable, so callers must handle a missing BootInfo.
     */
    fun getBootInfo(): BootInfo?
    suspend fun getAccountSettings(): AccountSettingResponse
    suspend fun refreshAccount(): AccountResponse
    fun observeAccount(): Flow<Account>
    suspend fun fetchAccount(): AccountResponse
    /**
     * Takes the same contact and opt-out fields as signUp, but a source string in place of a
     * password.
     */
    suspend fun signUpWithSource(
        email: String,
        name: String,
        mobileNumber: String,
        unsubscribeSms: Boolean,
        unsubscribeAppPush: Boolean,
        unsubscribeEmail: Boolean,
        source: String,
    ): AccountResponse
    /**
     * Pairs an Android id with an FCM token and returns nothing.
     */
    suspend fun registerPushToken(androidId: String, fcmToken: String)
    suspend fun signOut(): ResultResponse
    /**
     * Takes an otpKey alongside the email and password that signIn uses.
     */
    suspend fun signInWithOtp(email: String, password: String, otpKey: String): AccountResponse
    /**
     * Like updateOperatorStatus, but with an extra type string.
     */
    suspend fun updateOperatorStatusByType(state: String, type: String): OperatorStatusesResponse
    /**
     * The validation calls return Unit, so they report their outcome only through how the call
     * completes.
     */
    suspend fun validateSignUpWithSource(email: String, name: String, mobileNumber: String, source: String)
    suspend fun signIn(email: String, password: String): AccountResponse
    suspend fun updateSetting(kind: SettingKind, enabled: Boolean): AccountResponse
    suspend fun verifyCode(code: String): AccountResponse
    suspend fun updateEnabled(isEnabled: Boolean): AccountResponse
    suspend fun requestEmailChange(newEmail: String): ResultResponse
    suspend fun updateNightPushSoundAllowed(nightPushSoundAllowed: Boolean): AccountResponse
    suspend fun requestPasswordReset(email: String): ResultResponse
    suspend fun signUp(
        email: String,
        name: String,
        password: String,
        mobileNumber: String,
        unsubscribeSms: Boolean,
        unsubscribeAppPush: Boolean,
        unsubscribeEmail: Boolean,
    ): AccountResponse
    suspend fun confirmCode(code: String): AccountResponse
    suspend fun updateOperatorStatus(state: String): OperatorStatusesResponse
    suspend fun applyKey(key: String)
    suspend fun validateSignUp(email: String, name: String, password: String, mobileNumber: String)
    suspend fun updateMfa(enableMfa: Boolean): AccountResponse
    suspend fun updateLanguages(languages: List<String>): AccountResponse
    suspend fun updateProfileFields(fields: Map<String, String?>): AccountResponse
    suspend fun updateSettingFields(fields: Map<String, String?>): AccountResponse
    suspend fun getMultiConsole(): MultiConsoleResponse
}
