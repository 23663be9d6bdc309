package identity

import time.Timestamp

/**
 * Provides information about the user, together with the time that information was set.
 */
internal interface UserIdentityProvider {
    /** Get the user identifier. */
    fun getId(): String?

    /** Get the user's name. */
    fun getName(): String?

    /** Return the time when the user info was set. */
    fun getTime(): Timestamp

    /**
     * Set the user information.
     *
     * @param id The user identifier.
     * @param name The user's name.
     * @param email The user's email.
     * @param extraInfo Additional information about the user.
     */
    fun identify(
        id: String?,
        name: String?,
        email: String?,
        extraInfo: Map<String, Any?>,
    )
}
