/*
 * Wraps the string resource shown when the maximum tag count applies.
 */
package app.ui.text

import app.res.ResourceIds

class MaximumTagMessageHolder(
    val maximumTagMessage: TextRes = TextRes(ResourceIds.maximumTagMessage),
)
