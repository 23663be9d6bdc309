/*
 * Holds one title, which defaults to a TextRes built from ResourceIds.ZH.
 */
package app.ui.text

import app.res.ResourceIds

class TitleConfig2(
    val title: TextRes = TextRes(ResourceIds.ZH),
)
