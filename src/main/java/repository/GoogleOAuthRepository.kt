/*
 * Declares Google sign-in for the desk account: the token the sign-in starts from, and the login
 * that links a Google account, stores the account and starts its session.
 */
package repository

import com.dordavel.channel.desk.android.model.response.AccountResponse

interface GoogleOAuthRepository {
    suspend fun loginWithGoogle(googleAccountToken: String?, googleEmailVerifiedToken: String?): AccountResponse

    suspend fun getGoogleToken(): String
}
