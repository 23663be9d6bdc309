/*
 * Public banner and header texts, plus a private toast held as an ErrorContent group.
 */
package app.ui.text

import app.res.ResourceIds

class BannerHeaderToast(
    val banner: TextRes = TextRes(ResourceIds.bannerHeaderToastBanner),
    val header: TextRes = TextRes(ResourceIds.bannerHeaderToastHeader),
    private val toast: ErrorContent = ErrorContent()
)
