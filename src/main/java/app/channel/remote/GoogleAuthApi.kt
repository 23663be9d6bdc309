/*
 * Declares the two Google sign-in steps: fetching an auth URL, then linking an account with tokens
 * that may be absent.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.model.response.GoogleAuthUrlResponse

interface GoogleAuthApi {
    suspend fun getGoogleAuthUrl(): GoogleAuthUrlResponse

    suspend fun linkGoogleAccount(
        googleAccountToken: String?,
        googleEmailVerifiedToken: String?
    ): AccountResponse
}
