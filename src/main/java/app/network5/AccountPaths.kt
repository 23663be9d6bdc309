/*
 * Classifies request paths for AuthHeaderInterceptor by their end, so the service the server
 * serves them under (/desk-api) doesn't count. A trailing slash is trimmed first, so
 * "/desk/account/touch/" counts as a touch path, and the touch path also counts as an account
 * path.
 */
package app.network5

object AccountPaths {

    private val accountPaths = setOf(
        "/desk/account",
        "/desk/account/third-party",
        "/desk/account/sign-in",
        "/desk/account/mfa/sign-in",
        "/desk/account/sign-in/saml/accept",
        "/desk/account/sign-in/google/accept",
        "/desk/account/email-verification/verify",
    )

    private val touchPaths = setOf(
        "/desk/account/touch"
    )

    private val accountAndTouchPaths = accountPaths + touchPaths

    fun isTouchPath(path: String): Boolean =
        touchPaths.any { path.trimEnd('/').endsWith(it) }

    fun isAccountPath(path: String): Boolean =
        accountAndTouchPaths.any { path.trimEnd('/').endsWith(it) }
}
