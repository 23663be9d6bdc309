/*
 * Wraps the single private-meet label as a TextRes with a default resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PrivateMeetLabel(
    val privateMeet: TextRes = TextRes(id = ResourceIds.private_meet),
)
