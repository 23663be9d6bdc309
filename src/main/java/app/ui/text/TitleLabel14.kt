/*
 * Holds one title text resource keyed by its ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class TitleLabel14(
    val title: TextRes = TextRes(ResourceIds.TITLE_LABEL_TITLE)
)
