/*
 * Holds one public title text that defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText2(
    val title: TextRes = TextRes(ResourceIds.titleText2Title)
)
