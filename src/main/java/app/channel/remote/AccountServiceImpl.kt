/*
 * Implements AccountApi as a thin mapping onto DeskApi calls, using PayloadBuilder for key/value
 * payloads and typed request bodies where the endpoint takes one. The sign-up, third-party and
 * update flows share one shape: required string fields first, mobileNumber only when it is
 * non-null, then the three opt-out flags under their server keys. Several settings methods send a
 * single-key payload to updateAccount, so each call carries only that field. No state is kept
 * between calls, and every result comes straight from DeskApi.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.request_body.EmailChangeRequestRequestBody
import com.dordavel.channel.desk.android.model.request_body.EmailChangeVerifyRequestBody
import com.dordavel.channel.desk.android.model.request_body.EmailVerificationVerifyRequestBody
import com.dordavel.channel.desk.android.model.request_body.UpdateAllOperatorStatusInMyAccountRequestBody
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.model.response.MultiConsoleResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusesResponse
import com.dordavel.channel.desk.android.model.response.ResultResponse
import app.network5.DeskApi
import marketingmodel.SubscriptionType as NotificationSetting
import app.util2.PayloadBuilder

internal class AccountServiceImpl(private val channelService: DeskApi) : AccountApi {
    override suspend fun getAccount(): AccountResponse {
        return channelService.getAccount()
    }

    override suspend fun refreshAccount(): AccountResponse {
        return channelService.touchAccount()
    }

    override suspend fun createAccount(
        email: String,
        name: String,
        mobileNumber: String?,
        unsubscribeSms: Boolean,
        unsubscribeAppPush: Boolean,
        unsubscribeEmail: Boolean,
        source: String
    ): AccountResponse {
        // The builder is held in a local so the optional mobile number can be added conditionally
        // before the chain is resumed for the flags.
        val builder = PayloadBuilder.create()
            .putString("email", email)
            .putString("name", name)
            .putString("source", source)
        // A null mobileNumber leaves the key out of the payload entirely instead of sending a null
        // value.
        if(mobileNumber != null) {
            builder.putString("mobileNumber", mobileNumber)
        }
        // unsubscribeSms goes out under the key "unsubscribeTexting", while the other two flags
        // keep their parameter names. For example, unsubscribeSms=true with no mobile number gives
        // email, name, source, unsubscribeTexting=true, unsubscribeAppPush and unsubscribeEmail.
        return channelService.signInWithThirdParty(
            builder
                .putBoolean("unsubscribeTexting", unsubscribeSms)
                .putBoolean("unsubscribeAppPush", unsubscribeAppPush)
                .putBoolean("unsubscribeEmail", unsubscribeEmail)
                .build()
        )
    }

    override suspend fun registerAccount(
        email: String,
        name: String,
        mobileNumber: String?,
        source: String
    ) {
        val builder = PayloadBuilder.create()
            .putString("email", email)
            .putString("name", name)
            .putString("source", source)
        if(mobileNumber != null) {
            builder.putString("mobileNumber", mobileNumber)
        }
        // Same fields as createAccount without the opt-out flags; the service result is not
        // returned, so this method yields Unit.
        channelService.validateThirdPartyAccount(builder.build())
    }

    /**
     * For example, androidId "abc123" produces the key "android-abc123".
     */
    override suspend fun registerPushToken(
        androidId: String,
        fcmToken: String
    ) {
        // Push token keys are scoped to the Android platform.
        channelService.registerPushToken(
            PayloadBuilder.create()
                .putString("key", "android-${androidId}")
                .putString("token", fcmToken)
                .build()
        )
    }

    override suspend fun deleteAccountSetting(key: String) {
        // The token is deleted under the key registerPushToken registered it with, so the
        // "android-" prefix is added here too.
        channelService.deletePushToken("android-${key}")
    }

    override suspend fun login(
        email: String,
        password: String
    ): AccountResponse {
        // The credential payload contains only email and password.
        return channelService.signIn(
            PayloadBuilder.create()
                .putString("email", email)
                .putString("password", password)
                .build()
        )
    }

    override suspend fun loginWithOtp(
        email: String,
        password: String,
        otpKey: String
    ): AccountResponse {
        // The MFA variant passes the three values as separate arguments instead of building a
        // payload.
        return channelService.signInWithMfa(email, password, otpKey)
    }

    override suspend fun signUp(
        email: String,
        name: String,
        password: String,
        mobileNumber: String?
    ) {
        val builder = PayloadBuilder.create()
            .putString("email", email)
            .putString("name", name)
            .putString("password", password)
        if(mobileNumber != null) {
            builder.putString("mobileNumber", mobileNumber)
        }
        // email, name, password and the optional mobileNumber go to validateAccount; nothing is
        // returned to the caller.
        channelService.validateAccount(builder.build())
    }

    override suspend fun verifyAccountCode(code: String): AccountResponse {
        return channelService.verifyEmail(EmailVerificationVerifyRequestBody(code))
    }

    override suspend fun requestAccountDeletion(): ResultResponse {
        // Delegates to requestEmailVerification with no arguments and returns its ResultResponse
        // unchanged.
        return channelService.requestEmailVerification()
    }

    override suspend fun updateAccount(
        email: String,
        name: String,
        password: String,
        mobileNumber: String?,
        unsubscribeSms: Boolean,
        unsubscribeAppPush: Boolean,
        unsubscribeEmail: Boolean
    ): AccountResponse {
        val builder = PayloadBuilder.create()
            .putString("email", email)
            .putString("name", name)
            .putString("password", password)
        if(mobileNumber != null) {
            builder.putString("mobileNumber", mobileNumber)
        }
        // Same payload pattern as createAccount, but with password instead of source, sent to
        // signUp; unsubscribeSms again maps to "unsubscribeTexting".
        return channelService.signUp(
            builder
                .putBoolean("unsubscribeTexting", unsubscribeSms)
                .putBoolean("unsubscribeAppPush", unsubscribeAppPush)
                .putBoolean("unsubscribeEmail", unsubscribeEmail)
                .build()
        )
    }

    override suspend fun updateNightPushSound(isNightPushSoundAllowed: Boolean): AccountResponse {
        return channelService.updateAccount(
            PayloadBuilder.create()
                .putBoolean("nightPushSoundAllowed", isNightPushSoundAllowed)
                .build()
        )
    }

    /**
     * The field name comes from kind.key, so the NotificationSetting value decides which server
     * field changes; for example, enabled=false sends only that key with the value false.
     */
    override suspend fun updateNotificationSetting(kind: NotificationSetting, enabled: Boolean): AccountResponse {
        return channelService.updateAccount(
            PayloadBuilder.create()
                .putBoolean(kind.key, enabled)
                .build()
        )
    }

    override suspend fun updateAccountFields(fields: Map<String, String>): AccountResponse {
        // The map is passed through unchanged to changePassword, with no builder involved.
        return channelService.changePassword(fields)
    }

    override suspend fun updateAccountProfile(fields: Map<String, String>): AccountResponse {
        val builder = PayloadBuilder.create()
        // Every entry is copied in as a string; an empty map still sends an empty payload to
        // updateAccount.
        fields.forEach { (key, value) ->
            builder.putString(key, value)
        }
        return channelService.updateAccount(builder.build())
    }

    override suspend fun updateAccountSettings(fields: Map<String, String>): AccountResponse {
        // The map is forwarded as-is to setPassword.
        return channelService.setPassword(fields)
    }

    override suspend fun updateAccountEnabled(isEnabled: Boolean): AccountResponse {
        return channelService.updateAccount(
            PayloadBuilder.create()
                .putBoolean("passiveTranslationEnabled", isEnabled)
                .build()
        )
    }

    /**
     * The whole list is sent as one string-list value under a single key.
     */
    override suspend fun updateLanguages(languages: List<String>): AccountResponse {
        return channelService.updateAccount(
            PayloadBuilder.create()
                .putStringList("passiveTranslationExcludedLanguages", languages)
                .build()
        )
    }

    override suspend fun requestPasswordReset(email: String): ResultResponse {
        // Only the email is forwarded, to checkAccountExists.
        return channelService.checkAccountExists(email)
    }

    override suspend fun changeEmail(newEmail: String): ResultResponse {
        // changeEmail and verifyEmail together form a two-step change: first the new address is
        // submitted, then the code is sent in a typed body.
        return channelService.requestEmailChange(EmailChangeRequestRequestBody(newEmail))
    }

    override suspend fun verifyEmail(code: String): AccountResponse {
        return channelService.verifyEmailChange(
            EmailChangeVerifyRequestBody(verificationCode = code)
        )
    }

    override suspend fun updateMfa(enableMfa: Boolean): AccountResponse {
        return channelService.setMfaEnabled(enableMfa)
    }

    /**
     * type is null here, which is the only difference from getOperatorStatusesByType below.
     */
    override suspend fun getOperatorStatuses(state: String): OperatorStatusesResponse {
        return channelService.updateAllOperatorStatuses(
            UpdateAllOperatorStatusInMyAccountRequestBody(
                state = state,
                type = null
            )
        )
    }

    override suspend fun getOperatorStatusesByType(state: String, type: String): OperatorStatusesResponse {
        return channelService.updateAllOperatorStatuses(
            UpdateAllOperatorStatusInMyAccountRequestBody(
                type = type,
                state = state
            )
        )
    }

    override suspend fun getMultiConsoles(): MultiConsoleResponse {
        return channelService.getMultiConsole()
    }
}
