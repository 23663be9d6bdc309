/*
 * Wraps the single userNotFound TextRes, defaulting to ResourceIds.userNotFound.
 */
package app.ui.text

import app.res.ResourceIds

data class UserNotFound(
    val userNotFound: TextRes = TextRes(ResourceIds.userNotFound)
)
