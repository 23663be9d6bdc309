/*
 * Pairs a button text with a title text, and each has a default id.
 */
package app.ui.text

import app.res.ResourceIds

class ButtonTitle2(
    val button: TextRes = TextRes(ResourceIds.buttonTitle2Button),
    val title: TextRes = TextRes(
        ResourceIds.buttonTitle2Title
    )
)
