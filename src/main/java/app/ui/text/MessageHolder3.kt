/*
 * Exposes one message text resource, which defaults to ResourceIds.Vc.
 */
package app.ui.text

import app.res.ResourceIds

class MessageHolder3(
    val message: TextRes =
        TextRes(
            id = ResourceIds.Vc,
        ),
)
