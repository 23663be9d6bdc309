/*
 * Holds one title text, defaulting to the signup_label resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleState6(
    val title: TextRes = TextRes(ResourceIds.signup_label)
)
