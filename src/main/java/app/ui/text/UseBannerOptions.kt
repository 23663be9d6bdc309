/*
 * Holds four banner option text resources: a label, the use and not-use choices, and the
 * use-banner text, each with its own key.
 */
package app.ui.text

import app.res.ResourceIds

class UseBannerOptions(
    val label: TextRes = TextRes(ResourceIds.USE_BANNER_OPTIONS_LABEL),
    val notUse: TextRes = TextRes(ResourceIds.USE_BANNER_OPTIONS_NOT_USE),
    val use: TextRes = TextRes(ResourceIds.USE_BANNER_OPTIONS_USE),
    val useBanner: TextRes = TextRes(ResourceIds.USE_BANNER_OPTIONS_USE_BANNER)
)
