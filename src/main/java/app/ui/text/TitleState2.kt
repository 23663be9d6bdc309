/*
 * Holds one title text, defaulting to the ResourceIds.titleState2Title resource.
 */
package app.ui.text

import app.res.ResourceIds

class TitleState2(
    val title: TextRes = TextRes(ResourceIds.titleState2Title)
)
