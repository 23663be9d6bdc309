/*
 * Keeps a private banner text resource, which defaults to bannerTextBanner.
 */
package app.ui.text

import app.res.ResourceIds

class BannerText(private val banner: TextRes = TextRes(ResourceIds.bannerTextBanner))
