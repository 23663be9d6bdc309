/*
 * Wraps the user string resource with a no-argument default.
 */
package app.ui.text

import app.res.ResourceIds

class UserHolder(
    val user: TextRes = TextRes(ResourceIds.userHolderUser),
)
