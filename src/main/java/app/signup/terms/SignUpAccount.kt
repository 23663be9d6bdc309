/*
 * Closed set of sign-up account kinds that all expose email and name.
 */
package app.signup.terms

sealed interface SignUpAccount {
    val email: String
    val name: String

    data class Channel(
        override val email: String,
        override val name: String,
        val password: String,
        val mobileNumber: String?
    ) : SignUpAccount

    /**
     * Carries a source string in place of a password.
     */
    data class ThirdParty(
        override val email: String,
        override val name: String,
        val source: String,
        val mobileNumber: String?
    ) : SignUpAccount

}
