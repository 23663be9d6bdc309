/*
 * Is a TextRes with id ResourceIds.Gd that also carries a nested android text resource.
 */
package app.ui.text

import app.res.ResourceIds

class AndroidLabel(
    val android: TextRes =
        TextRes(
            id = ResourceIds.Hd,
        ),
) : TextRes(
        id = ResourceIds.Gd,
    )
