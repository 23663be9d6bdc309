/*
 * Is a TextRes for its own id and also carries a separate user info text.
 */
package app.ui.text

import app.res.ResourceIds

class UserInfoText(
    val userInfo: TextRes = TextRes(ResourceIds.userInfo)
) :
    TextRes(ResourceIds.userInfoText)
