/*
 * Declares Google sign-in: get a Google token, and exchange account and email-verified tokens for
 * an account response.
 */
package repository

import com.dordavel.channel.desk.android.model.response.AccountResponse

interface AccountRepository2 {
    suspend fun getGoogleToken(): String
    suspend fun loginWithGoogle(
        googleAccountToken: String,
        googleEmailVerifiedToken: String
    ): AccountResponse
}
