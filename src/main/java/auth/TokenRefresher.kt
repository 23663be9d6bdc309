/*
 * Contract for refreshing the auth token and reporting the outcome as a RefreshResult.
 */
package auth

interface TokenRefresher {
    suspend fun refresh(ignoreAuthFailure: Boolean = false): RefreshResult
}
