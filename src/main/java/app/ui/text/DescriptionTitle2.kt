/*
 * Pairs a description text and a title text, defaulting to Jz and Kz.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitle2(
    val description: TextRes = TextRes(ResourceIds.Jz),
    val title: TextRes = TextRes(ResourceIds.Kz)
)
