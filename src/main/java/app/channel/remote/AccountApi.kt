/*
 * Declares the suspending calls for the signed-in account: password, OTP and sign-up flows, email
 * and code verification, profile, language, setting and notification updates, operator statuses,
 * multi-console lookup, push token registration and deletion requests. None of these calls take an
 * account id.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.model.response.MultiConsoleResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusesResponse
import com.dordavel.channel.desk.android.model.response.ResultResponse
import marketingmodel.SubscriptionType as NotificationKind

interface AccountApi {
    suspend fun updateNightPushSound(isNightPushSoundAllowed: Boolean): AccountResponse

    /**
     * Takes the same email and password as login, plus the OTP key.
     */
    suspend fun loginWithOtp(
        email: String,
        password: String,
        otpKey: String
    ): AccountResponse

    suspend fun updateNotificationSetting(
        kind: NotificationKind,
        enabled: Boolean
    ): AccountResponse

    /**
     * Returns nothing, unlike updateAccount, which also takes the three unsubscribe flags and
     * returns an AccountResponse.
     */
    suspend fun signUp(
        email: String,
        name: String,
        password: String,
        mobileNumber: String?
    )

    suspend fun getOperatorStatuses(
        state: String
    ): OperatorStatusesResponse

    suspend fun verifyAccountCode(code: String): AccountResponse

    suspend fun updateAccountEnabled(isEnabled: Boolean): AccountResponse

    suspend fun changeEmail(newEmail: String): ResultResponse

    suspend fun requestPasswordReset(email: String): ResultResponse

    suspend fun createAccount(
        email: String,
        name: String,
        mobileNumber: String?,
        unsubscribeSms: Boolean,
        unsubscribeAppPush: Boolean,
        unsubscribeEmail: Boolean,
        source: String
    ): AccountResponse

    suspend fun verifyEmail(code: String): AccountResponse

    suspend fun refreshAccount(): AccountResponse

    suspend fun updateAccount(
        email: String,
        name: String,
        password: String,
        mobileNumber: String?,
        unsubscribeSms: Boolean,
        unsubscribeAppPush: Boolean,
        unsubscribeEmail: Boolean
    ): AccountResponse

    suspend fun updateLanguages(languages: List<String>): AccountResponse

    /**
     * updateAccountSettings, updateAccountProfile and updateAccountFields all take a
     * string-to-string map. The keys are passed as given and are not checked at this level.
     */
    suspend fun updateAccountSettings(fields: Map<String, String>): AccountResponse

    /**
     * Removes one setting by key and returns nothing.
     */
    suspend fun deleteAccountSetting(key: String)

    suspend fun updateMfa(enableMfa: Boolean): AccountResponse

    suspend fun getOperatorStatusesByType(state: String, type: String): OperatorStatusesResponse

    suspend fun updateAccountProfile(fields: Map<String, String>): AccountResponse

    suspend fun updateAccountFields(fields: Map<String, String>): AccountResponse

    /**
     * Pairs the device's Android id with the FCM token. Both are required non-null strings.
     */
    suspend fun registerPushToken(androidId: String, fcmToken: String)

    suspend fun login(email: String, password: String): AccountResponse

    suspend fun getMultiConsoles(): MultiConsoleResponse

    suspend fun requestAccountDeletion(): ResultResponse

    suspend fun getAccount(): AccountResponse

    suspend fun registerAccount(
        email: String,
        name: String,
        mobileNumber: String?,
        source: String
    )
}
