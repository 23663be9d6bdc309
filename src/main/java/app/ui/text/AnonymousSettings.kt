/*
 * Holds one text resource for anonymous settings, keyed by a ResourceIds constant.
 */
package app.ui.text

import app.res.ResourceIds

class AnonymousSettings(
    val anonymous: TextRes = TextRes(ResourceIds.ANONYMOUS_SETTINGS_ANONYMOUS)
)
