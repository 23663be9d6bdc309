/*
 * Text resource with its own id that also carries a user info text.
 */
package app.ui.text

import app.res.ResourceIds

class UserInfoText2(
    val userInfo: TextRes = TextRes(ResourceIds.userInfoText2UserInfo),
) : TextRes(ResourceIds.userInfoText2)
