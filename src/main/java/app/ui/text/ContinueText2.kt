/*
 * Is itself a TextRes with its own id, and also carries two nested text resources.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Passing ResourceIds.fx to the TextRes superclass lets an instance stand wherever a TextRes is
 * expected.
 */
class ContinueText2(
    private val continueText: TextRes =
        TextRes(
            id = ResourceIds.gx,
        ),
    val placeholder: TextRes =
        TextRes(
            id = ResourceIds.hx,
        ),
) : TextRes(
        id = ResourceIds.fx,
    )
