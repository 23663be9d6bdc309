/*
 * Holds one nested TitleCaption4 group, built with its defaults when omitted.
 */
package app.ui.text

class BannerInfo(
    val banner: TitleCaption4 = TitleCaption4()
)
