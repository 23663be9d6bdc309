/*
 * Pairs the new-user label with a title, each a TextRes with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class NewUserState(
    val newUser: TextRes = TextRes(ResourceIds.newUserStateNewUser),
    val title: TextRes = TextRes(ResourceIds.newUserStateTitle)
)
