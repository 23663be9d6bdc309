/*
 * Wraps one banner value, a DescriptionState7 built with its defaults when not passed.
 */
package app.ui.text

class BannerText2(
    val banner: DescriptionState7 = DescriptionState7(),
)
