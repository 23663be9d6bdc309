/*
 * Holds one title text resource keyed by its ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class TitleText24(
    val title: TextRes = TextRes(ResourceIds.TITLE_TEXT_TITLE)
)
