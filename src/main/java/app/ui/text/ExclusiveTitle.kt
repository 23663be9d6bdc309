/*
 * Pairs a nested TitleHolder exclusive with the exclusive title text reference.
 */
package app.ui.text

import app.res.ResourceIds

class ExclusiveTitle(
    val exclusive: TitleHolder =
        TitleHolder(),
    val title: TextRes = TextRes(ResourceIds.exclusive_title),
)
