/*
 * Holds callback text, which defaults to a TextRes for ResourceIds.ne.
 */
package app.ui.text

import app.res.ResourceIds

class CallbackConfig(
    val callback: TextRes = TextRes(ResourceIds.ne),
)
